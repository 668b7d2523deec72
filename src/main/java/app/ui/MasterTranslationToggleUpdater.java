/*
 * One-argument callback that unboxes a Boolean and passes it to the cache's master translation
 * setter, with null as the first argument.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MasterTranslationToggleUpdater extends LambdaBase implements Function1 {

    public MasterTranslationToggleUpdater() {
        super(1);
    }

    @Override
    public final Object invoke(Object value) {
        boolean enable = (Boolean) value;
        CaptionKevaCache.setMasterTranslationState(null, enable);
        return Unit.INSTANCE;
    }
}
