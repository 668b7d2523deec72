/*
 * Returns true only when PhotoModeFullPageHolder.isEnabled() holds and the weakenValue integer is
 * positive; the && skips reading weakenValue otherwise.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class PhotoModeAdWeakenProvider extends AbstractLambda implements Function0<Boolean> {
    public PhotoModeAdWeakenProvider() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Boolean invoke() {
        return PhotoModeFullPageHolder.isEnabled() && PhotoModeWeakenFlag.weakenValue.getValue().intValue() > 0;
    }
}
