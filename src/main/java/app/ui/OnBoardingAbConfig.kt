/*
 * Holds an on/off flag and link list, defaulting to disabled with no links.
 */
package app.ui

import com.bytedance.effectcreatormobile.ckeapi.api.onboardingv2.OnBoardingV2LinkData

data class OnBoardingAbConfig(
    val enable: Boolean = false,
    val linkDataList: List<OnBoardingV2LinkData> = emptyList(),
) {
    override fun toString(): String = "OnBoardingV2AB(enable=$enable, linkDataList=$linkDataList)"
}
