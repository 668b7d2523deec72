package app.ui;

import kotlin.Lazy;

public final class SearchChatgptBotEnableHolder {
    public static final Lazy<Integer>
            flagLazy = LazyFactory2.lazy(new SearchChatgptBotEnableGetter());

    public static boolean isEnabled() {
        // Only exactly 1 enables, so the 0 from a failed lookup disables.
        return flagLazy.getValue() == 1;
    }
}
