/*
 * Zero-argument lambda that asks AddYoursStickerUtils whether add-yours is enabled for the
 * captured flag, evaluated again on every invoke.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class FlagValueSupplier extends LambdaBase implements Function0 {
    public final boolean flag;

    public FlagValueSupplier(boolean z) {
        this.flag = z;
        super(0);
    }

    @Override
    public final Object invoke() {
        AddYoursStickerUtils.INSTANCE.getClass();
        return AddYoursStickerUtils.isAddYoursEnabled(this.flag);
    }
}
