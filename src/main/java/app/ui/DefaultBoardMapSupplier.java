/*
 * Returns the board map from settings, or a new empty HashMap when settings have none.
 */
package app.ui;

import java.util.HashMap;

import kotlin.jvm.functions.Function0;

public final class DefaultBoardMapSupplier extends LambdaBase implements Function0 {
    public DefaultBoardMapSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        Object boardMap = SettingsHolder4.settings.getBoardMap();
        // The fallback is new on each call, so changes to it are not kept.
        return boardMap != null ? boardMap : new HashMap();
    }
}
