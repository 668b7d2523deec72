/*
 * Builds a table indexed by IconTypeComponent ordinal that gives LOADING 1, MODERATION 2 and every
 * other constant 0. Each NoSuchFieldError catch lets the table still build if that constant is
 * absent at run time.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.message.template.component.IconTypeComponent;

public final class IconTypeSwitchMapB {
    public static final int[] $SwitchMap$com$ss$android$ugc$aweme$im$message$template$component$IconTypeComponent;

    static {
        int[] map = new int[IconTypeComponent.values().length];
        try {
            map[IconTypeComponent.LOADING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[IconTypeComponent.MODERATION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$ss$android$ugc$aweme$im$message$template$component$IconTypeComponent = map;
    }
}
