/*
 * Same as LinkMicLayoutAction, except that it calls changeLayoutV2 and tags its log line with a
 * trailing V2.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LinkMicLayoutActionV2 extends LambdaBase implements Function0 {

    public final LinkMicChangeLayoutParam layoutParam;
    public final MultiLinkerImpl multiLinker;
    public final LinkMicBaseCallback callback;

    public LinkMicLayoutActionV2(LinkMicChangeLayoutParam layoutParam,
                                 MultiLinkerImpl multiLinker,
                                 LinkMicCallback3 callback) {
        super(0);
        this.layoutParam = layoutParam;
        this.multiLinker = multiLinker;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        // Builds, for example, "try to changeLayout to X V2" for layout X, and logs it before the
        // linker call so the attempt is recorded first.
        TrackerLogger.log(7, StringBuilderUtils.build(
                StringBuilderUtils.newBuilder()
                        .append("try to changeLayout to ")
                        .append(layoutParam.layout)
                        .append(" V2")), null);
        // The result or failure reaches the caller only through callback; invoke itself returns
        // Unit.
        multiLinker.linker.changeLayoutV2(layoutParam, callback);
        return Unit.INSTANCE;
    }
}
