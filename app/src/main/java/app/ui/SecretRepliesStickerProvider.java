/*
 * Reads the secret_replies_sticker_consumption integer from SettingsManager2's primary provider
 * and maps it to a Boolean: 1 gives true, and 0, 2 or any other value gives false.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SecretRepliesStickerProvider extends Lambda<Boolean> implements Function0<Boolean> {
    public SecretRepliesStickerProvider() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Boolean invoke() {
        return Boolean.valueOf(SettingsManager2.getPrimaryProvider().safeIntValue(31744, 0, "secret_replies_sticker_consumption", true) == 1);
    }
}
