/*
 * Observer for preview placeholder visibility: a hidden flag of true sets enableShow to false on
 * the preview view, and false sets it to true.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PreviewVisibilityCallback extends LambdaBase implements Function1 {
    public final PreviewLiveBoardsTipView preview;

    public PreviewVisibilityCallback(PreviewLiveBoardsTipView preview) {
        this.preview = preview;
        super(1);
    }

    @Override
    public final Object invoke(Object value) {
        boolean hidden = (Boolean) value;
        preview.setEnableShow(!hidden);
        return Unit.INSTANCE;
    }
}
