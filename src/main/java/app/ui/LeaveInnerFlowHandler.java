/*
 * Consumer singleton that reports an error with fixed arguments to the RoomOverlayController held
 * by LiteModeManager.roomRef, then clears that reference, all inside a trace section.
 */
package app.ui;

public final class LeaveInnerFlowHandler<T> implements Consumer2 {
    public static final LeaveInnerFlowHandler INSTANCE = new LeaveInnerFlowHandler<>();

    @Override public final void accept(Object obj) {
        String str = "LiveUltraLiteModeManager@c4c7.onLeaveInnerFlow$1";
        TraceLogger.begin(str);

        RoomRefHolder<RoomOverlayController> ref = LiteModeManager.roomRef;
        if (ref != null) {
            RoomOverlayController temp = (RoomOverlayController) ref.get();
            if (temp != null) {
                temp.onError(-1, -1, "");
            }
        }

        // The shared field is read again, and clearing runs even when the get above returned null.
        RoomRefHolder<RoomOverlayController> ref2 = LiteModeManager.roomRef;
        if (ref2 != null) {
            ref2.clear();
        }

        TraceLogger.end(str);
    }
}
