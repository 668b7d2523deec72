/*
 * Fills, once at class load, lookup arrays that turn enum ordinals into small case numbers for
 * switches over the fallback and repost-card status enums. Each array is sized to the enum's
 * runtime value count. Listed constants get 1 or 2, and every other slot stays 0, which matches no
 * case.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.message.template.component.FallbackStatusComponent;
import com.ss.android.ugc.aweme.im.message.template.component.RepostCardStatusComponent;

// Switch tables for fallback and repost card status components
public final class FallbackRepostSwitchMap {
    public static final int[] $SwitchMap$com$ss$android$ugc$aweme$im$message$template$component$FallbackStatusComponent;
    public static final int[] $SwitchMap$com$ss$android$ugc$aweme$im$message$template$component$RepostCardStatusComponent;

    static {
        int[] fallbackMap = new int[FallbackStatusComponent.values().length];
        // Catching NoSuchFieldError keeps class loading from failing when a listed constant is
        // absent from the runtime enum; that slot then stays 0.
        try {
            fallbackMap[FallbackStatusComponent.FRIENDS_ONLY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$ss$android$ugc$aweme$im$message$template$component$FallbackStatusComponent = fallbackMap;
        int[] repostMap = new int[RepostCardStatusComponent.values().length];
        try {
            // For example, POST_INVISIBLE maps to 2 whatever its ordinal is, so indexing repostMap
            // with its ordinal selects case 2.
            repostMap[RepostCardStatusComponent.REPOST_CARD_STATUS_REPOST_INVISIBLE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            repostMap[RepostCardStatusComponent.REPOST_CARD_STATUS_POST_INVISIBLE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$ss$android$ugc$aweme$im$message$template$component$RepostCardStatusComponent = repostMap;
    }
}
