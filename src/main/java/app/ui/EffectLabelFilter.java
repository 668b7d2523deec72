/*
 * Decides whether an effect counts as allowed by checking its label's v2 tags against the fixed
 * ALLOWED_TAGS set. An effect with no label is rejected before its tags are examined.
 */
package app.ui;

import X._0zQ9;

import com.ss.android.ugc.effectmanager.effect.model.Effect;
import com.ss.android.ugc.effectmanager.effect.model.EffectLabel;

import java.util.Collection;
import java.util.List;
import java.util.Set;

public final class EffectLabelFilter {
    public static final Set<String> ALLOWED_TAGS = _0zQ9.LJLIIL(new String[]{"18", "19"});

    public static final boolean isAllowedEffect(Effect effect) {
        EffectLabel effectLabel = effect.getEffectLabel();
        return effectLabel != null && hasAllowedTag(effectLabel);
    }

    public static final boolean hasAllowedTag(EffectLabel label) {
        List<String> v2Tags = label.getV2Tags();
        // An empty tag list skips the loop and yields false. Otherwise the first tag found in
        // ALLOWED_TAGS returns true, and only when none match is false returned.
        if (!(v2Tags instanceof Collection) || !v2Tags.isEmpty()) {
            for (Object tag : v2Tags) {
                if (ALLOWED_TAGS.contains(tag)) {
                    return true;
                }
            }
        }
        return false;
    }
}
