/*
 * Reads new_user_favorite_full_reversal_exp as a boolean through the booleanValue call on
 * SettingsManager2's primary provider, passing true and then false as the trailing arguments, and
 * returns it unchanged.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NewUserFavoriteReversalProvider extends Lambda<Boolean> implements Function0<Boolean> {
    public NewUserFavoriteReversalProvider() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Boolean invoke() {
        return SettingsManager2.getPrimaryProvider().booleanValue(31744, "new_user_favorite_full_reversal_exp", true, false);
    }
}
