/*
 * Supplies, as a no-argument Kotlin function, the fixed message text shown when the current user
 * may not use an article sticker.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ArticleStickerNotAllowedMessage extends Lambda<Object> implements Function0<Object> {
    public static final int DEFAULT_VALUE = 0;

    static {
        new ArticleStickerNotAllowedMessage();
    }

    public ArticleStickerNotAllowedMessage() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return "Current user is not allow to use article sticker.";
    }

}
