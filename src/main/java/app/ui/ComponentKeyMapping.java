/*
 * Lookup table from a ComponentKey ordinal to a switch case number, used when switching over
 * ComponentKey values.
 */
package app.ui;

import com.ss.android.ugc.aweme.components.model.ComponentKey;

public final class ComponentKeyMapping {
    public static final int[] $SwitchMap$com$ss$android$ugc$aweme$components$model$ComponentKey;

    static {
        int[] mapping = new int[ComponentKey.values().length];
        // Only TABS maps to 1, and every other ordinal stays 0. NoSuchFieldError is swallowed, so
        // the table still loads if the enum has no TABS at run time.
        try {
            mapping[ComponentKey.TABS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$ss$android$ugc$aweme$components$model$ComponentKey = mapping;
    }
}
