package app.ui;

import kotlin.Lazy;

public final class AliasCreationGroupFlag {
    public static final Lazy<Integer> groupValue = LazyFactory2.lazy(new AliasCreationGroupProvider());

    public static boolean isAliasGroupEnabled() {
        // Accepts 1 or 2. Zero, negatives and values above 2 give false.
        return getGroupValue() == 1 || getGroupValue() == 2;
    }

    public static int getGroupValue() {
        return groupValue.getValue().intValue();
    }
}
