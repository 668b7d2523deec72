/*
 * One-argument function reference that hands a Room to handleCreateRoomSuccess on the given
 * PreviewStartLiveWidget and returns Unit. It lets that method serve as a Function1 callback.
 */
package app.ui;

import com.bytedance.android.livesdk.broadcast.preview.widget.startlive.PreviewStartLiveWidget;
import com.bytedance.android.livesdkapi.depend.model.live.Room;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class HandleCreateRoomSuccessFunction extends FunctionReferenceBase implements Function1 {
    public HandleCreateRoomSuccessFunction(PreviewStartLiveWidget previewStartLiveWidget) {
        // Arity 1 plus the owner, the name and the JVM signature taking a Room identify the
        // referenced method.
        super(1, previewStartLiveWidget, PreviewStartLiveWidget.class, "handleCreateRoomSuccess", "handleCreateRoomSuccess(Lcom/bytedance/android/livesdkapi/depend/model/live/Room;)V", 0);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ((PreviewStartLiveWidget) this.receiver).handleCreateRoomSuccess((Room) obj);
        return Unit.INSTANCE;
    }
}
