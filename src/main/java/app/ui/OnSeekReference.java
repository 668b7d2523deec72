/*
 * Adapts a two-argument function call to AudioRecordController2.onSeek. It unboxes the position to
 * an int and the flag to a boolean, then returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class OnSeekReference extends FunctionReference implements Function2 {
    @Override
    public final Object invoke(Object position, Object fromUser) {
        int progress = ((Number) position).intValue();
        boolean isUserSeek = (Boolean) fromUser;
        AudioRecordController2 receiver = (AudioRecordController2) this.receiver;
        receiver.onSeek(progress, isUserSeek);
        return Unit.INSTANCE;
    }

    /**
     * Arity 2 with the controller as the bound receiver; invoke casts this.receiver back to the
     * controller.
     */
    public OnSeekReference(AudioRecordController2 receiver) {
        super(2, receiver,
                AudioRecordController2.class, "onSeek", "onSeek(IZ)V", 0);
    }
}
