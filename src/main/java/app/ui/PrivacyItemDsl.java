/*
 * Builds a PrivacyItemConfig for the key, runs the block on it so the caller can set its fields,
 * and returns the configured item.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PrivacyItemDsl {
    public static final PrivacyItemConfig createItem(String key, Function1<? super PrivacyItemConfig, Unit> block) {
        PrivacyItemConfig item = new PrivacyItemConfig(key);
        block.invoke(item);
        return item;
    }
}
