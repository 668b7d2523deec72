/*
 * Contract for a source of onboarding link data that can be refreshed.
 */
package app.ui;

import com.bytedance.effectcreatormobile.ckeapi.api.onboardingv2.OnBoardingV2LinkData;

import java.util.List;

public interface OnBoardingLinkProvider {
	List<OnBoardingV2LinkData> getLinks();

	void refresh();
}
