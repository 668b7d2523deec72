/*
 * Function0 action that logs the requested layout and then asks the multi-linker's linker to
 * change to it, reporting through the captured callback.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LinkMicLayoutAction extends LambdaBase implements Function0 {

    public final LinkMicChangeLayoutParam layoutParam;
    public final MultiLinkerImpl multiLinker;
    public final LinkMicBaseCallback callback;

    public LinkMicLayoutAction(LinkMicChangeLayoutParam layoutParam,
                               MultiLinkerImpl multiLinker,
                               LinkMicCallback3 callback) {
        super(0);
        this.layoutParam = layoutParam;
        this.multiLinker = multiLinker;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        // Logged before the change, so the attempt is recorded even if changeLayout throws; the
        // message is the prefix plus layoutParam.layout.
        TrackerLogger.log(7, StringBuilderUtils.build(
                StringBuilderUtils.newBuilder()
                        .append("try to changeLayout to ")
                        .append(layoutParam.layout)), null);
        multiLinker.linker.changeLayout(layoutParam, callback);
        return Unit.INSTANCE;
    }
}
