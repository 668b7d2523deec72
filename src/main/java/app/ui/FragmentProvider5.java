/*
 * Contract for making a fragment from effect onboarding data, binding a presenter to it, exposing
 * live data and resetting.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;

public interface FragmentProvider5 {
    Fragment createFragment(EffectOnBoardingEventData content);
    MutableLiveData getLiveData();
    void bindPresenter(EffectOnBoardingEventData content);
    void reset();
}
