/*
 * Caches the alias_creation_group integer on first use and reports the alias group as enabled only
 * when that value is 1 or 2, so 0, 3 or anything else gives false.
 */
package app.ui;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class AliasCreationGroupFlag {
    public static final Lazy<Integer> groupValue = LazyKt.lazy(new AliasCreationGroupProvider());

    public static boolean isAliasGroupEnabled() {
        return getGroupValue() == 1 || getGroupValue() == 2;
    }

    public static int getGroupValue() {
        return groupValue.getValue().intValue();
    }
}
