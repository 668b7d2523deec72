package app.ui;

import java.util.List;

import kotlin.Pair;

/**
 * Fallback provider whose shared instance ignores the key and always returns false paired with
 * EmptyList3.INSTANCE.
 */
public final class EmptyLongListDataProvider extends DataProvider<List<? extends Long>> {

    public static final EmptyLongListDataProvider DEFAULT = new EmptyLongListDataProvider();

    @Override
    public final Pair<Boolean, List<Long>> getData(String str) {
        return new Pair<>(false, EmptyList3.INSTANCE);
    }
}
