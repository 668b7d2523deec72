/*
 * Supplies the integer at "search_chatgpt_bot_enable", mapping any Throwable from the settings
 * call to 0.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class SearchChatgptBotEnableGetter extends Lambda<Integer> implements Function0<Integer> {
    public SearchChatgptBotEnableGetter() {
        super(0);
    }

    @Override
    public final Integer invoke() {
        try {
            return SettingsManager2.getPrimaryProvider().getIntValue(
                            31744,
                            0,
                            "search_chatgpt_bot_enable",
                            true);
        } catch (Throwable t) {
            // Because only 1 enables SearchChatgptBotEnableHolder, a failed lookup reads as
            // disabled instead of failing the lazy.
            return 0;
        }
    }
}
