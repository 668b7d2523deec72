/*
 * Enabled only when the lazily cached integer is exactly 1; 0, 2 and a failed lookup give false.
 */
package app.ui;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class SearchChatgptBotEnableHolder {
    public static final Lazy<Integer>
            flagLazy = LazyKt.lazy(new SearchChatgptBotEnableGetter());

    public static boolean isEnabled() {
        return flagLazy.getValue() == 1;
    }
}
