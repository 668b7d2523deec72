/*
 * Passes a fragment only when the story camera helper accepts it and the deferred flag is true;
 * the flag is read second.
 */
package app.ui;

import androidx.fragment.app.Fragment;

public final class FragmentBoolFeatureGate {
    public static final DeferredValue2<Boolean> lazyFlag = LazyFactory2.lazy(new PlayerPageAdaptSurfaceViewForStory2Flag());

    public static boolean isEligible(Fragment fragment) {
        return StoryServiceDelegate.INSTANCE.getStoryCameraHelper().isFragmentEligible(fragment)
                && lazyFlag.getValue();
    }
}
