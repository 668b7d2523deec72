/*
 * Function1 that passes its argument, cast to Room, to handleCreateRoomSuccess on a receiver given
 * as Object and returns Unit.
 */
package app.ui;

import com.bytedance.android.livesdk.broadcast.preview.widget.startlive.PreviewStartLiveWidget;
import com.bytedance.android.livesdkapi.depend.model.live.Room;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class HandleCreateRoomSuccessFunctionB extends FunctionReferenceBase implements Function1 {
    public HandleCreateRoomSuccessFunctionB(Object obj) {
        super(1, obj, PreviewStartLiveWidget.class, "handleCreateRoomSuccess", "handleCreateRoomSuccess(Lcom/bytedance/android/livesdkapi/depend/model/live/Room;)V", 0);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ((PreviewStartLiveWidget) this.receiver).handleCreateRoomSuccess((Room) obj);
        return Unit.INSTANCE;
    }
}
