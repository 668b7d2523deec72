/*
 * Function0 action that has the multi-linker's linker leave the channel, passing a
 * LinkMicReasonParam and wrapping the captured callback in a SessionErrorCallback.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LinkMicRetryAction extends LambdaBase implements Function0 {

    public final MultiLinkerImpl multiLinker;
    public final Function0<Unit> callback;

    public LinkMicRetryAction(MultiLinkerImpl multiLinker, Function0<Unit> callback) {
        super(0);
        this.multiLinker = multiLinker;
        this.callback = callback;
    }

    @Override
    public Object invoke() {
        // The reason param holds an empty string, the value PosIdentityConverter maps from code
        // 10014, and null.
        multiLinker.linker.leaveChannel(
                new LinkMicReasonParam("", PosIdentityConverter.fromCode(10014), null),
                new SessionErrorCallback(callback));
        return Unit.INSTANCE;
    }
}
