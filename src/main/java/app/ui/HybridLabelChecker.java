/*
 * Reports whether an Aweme's first hybrid label counts as a privacy label.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.HybridLabelTagType;

public final class HybridLabelChecker {
    public static final boolean hasPrivacyHybridLabel(Aweme aweme) {
        // The label must not be hidden and the list must be non-empty. The first label then
        // qualifies if its type is PRIVACY, or if it is UNKNOWN and has a non-null image URL. Only
        // index 0 is checked.
        if (!AwemeFilters.shouldHideLabel(aweme) && aweme.getHybridLabels() != null && aweme.getHybridLabels().size() > 0 && (ListProtector.get(aweme.getHybridLabels(), 0).getLabelType() == HybridLabelTagType.PRIVACY.getValue() || (ListProtector.get(aweme.getHybridLabels(), 0).getLabelType() == HybridLabelTagType.UNKNOWN.getValue() && ListProtector.get(aweme.getHybridLabels(), 0).getImageUrl() != null))) {
            return true;
        }
        return false;
    }
}
