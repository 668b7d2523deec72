/*
 * Passes a fragment only if the story camera helper accepts it and the lazy integer flag is
 * nonzero; the flag is read only after that check.
 */
package app.ui;
import kotlin.Lazy;

import androidx.fragment.app.Fragment;
import kotlin.LazyKt;

public final class FragmentFeatureGate {
    public static final Lazy<Integer> lazyFlag = LazyKt.lazy(new StorySurfaceOverlapFixSupplier());

    public static boolean isEligible(Fragment fragment) {
        return StoryServiceDelegate.INSTANCE.getStoryCameraHelper().isFragmentEligible(fragment)
                && ((Number) lazyFlag.getValue()).intValue()!= 0;
    }
}
