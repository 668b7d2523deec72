package app.ui;

import kotlin.Pair;

/**
 * Fallback provider whose shared instance ignores the key and always answers false with -1.
 */
public final class DefaultLongDataProvider extends DataProvider<Long> {

    public static final DefaultLongDataProvider DEFAULT = new DefaultLongDataProvider();

    @Override
    public final Pair<Boolean, Long> getData(String str) {
        return new Pair<>(false, -1L);
    }
}
