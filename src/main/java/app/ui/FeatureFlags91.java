/*
 * Holds lazily computed flags, each a DeferredValue2 built by LazyFactory2.defer from a Function0
 * check, and decides whether an Aweme qualifies for a feature. Bit1Check, Bit8Check,
 * LegacyEnabledCheck, NewEnabledCheck and FeatureEnabledCheck all read getFlagsValue, and the
 * legacy and new checks also read hasBit8Flag. isEligibleForFeature first requires
 * isFeatureEnabled, then isEligible, which rejects null items, ads, a true caller flag, story and
 * photo-mode items, and items AdChecker blocks.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;

public final class FeatureFlags91 {
    public static final DeferredValue2 hasBit1Flag = LazyFactory2.defer(new Bit1Check());
    public static final DeferredValue2 isTypeA = LazyFactory2.defer(new TypeACheck());
    public static final DeferredValue2 isTypeB = LazyFactory2.defer(new TypeBCheck());
    public static final DeferredValue2 hasBit8Flag = LazyFactory2.defer(new Bit8Check());
    public static final DeferredValue2 isLegacyEnabled = LazyFactory2.defer(new LegacyEnabledCheck());
    public static final DeferredValue2 isNewEnabled = LazyFactory2.defer(new NewEnabledCheck());
    public static final DeferredValue2 flagsValue = LazyFactory2.defer(new FlagCheck());
    public static final DeferredValue2 featureEnabled = LazyFactory2.defer(new FeatureEnabledCheck());

    /**
     * getValue results are cast, so these deferred values must yield a Boolean, or a Number for
     * flagsValue.
     */
    public static boolean hasBit8Flag() {
        return ((Boolean) hasBit8Flag.getValue()).booleanValue();
    }

    public static int getFlagsValue() {
        return ((Number) flagsValue.getValue()).intValue();
    }

    public static boolean isFeatureEnabled() {
        return ((Boolean) featureEnabled.getValue()).booleanValue();
    }

    public static final boolean isEligibleForFeature(Aweme aweme, boolean z) {
        if (!isFeatureEnabled()) {
            return false;
        }
        return isEligible(aweme, z);
    }

    public static boolean isEligible(Aweme aweme, boolean z) {
        if (aweme == null) {
            return false;
        }
        if (aweme.isAd() || z || StoryFeedHelper.isStoryAweme(aweme) || AwemeExtKt.isPhotoMode(aweme) || AdChecker.isBlocked(aweme)) {
            return false;
        }
        return true;
    }
}
