package app.ui;
import kotlin.Lazy;

import androidx.fragment.app.Fragment;

public final class FragmentFeatureGate {
    public static final Lazy<Integer> lazyFlag = LazyFactory2.lazy(new StorySurfaceOverlapFixSupplier());

    public static boolean isEligible(Fragment fragment) {
        // Because && short-circuits, lazyFlag is read only for eligible fragments, and any nonzero
        // flag passes.
        return StoryServiceDelegate.INSTANCE.getStoryCameraHelper().isFragmentEligible(fragment)
                && ((Number) lazyFlag.getValue()).intValue()!= 0;
    }
}
