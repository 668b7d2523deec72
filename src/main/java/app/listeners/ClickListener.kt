package app.listeners

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import app.ui.AbilityRegistry
import app.ui.AbilityScope
import app.ui.AdPersonalityHolder
import app.ui.AppContextHolder2
import app.ui.ChoiceItem2
import app.ui.CoinTaskDialog
import app.ui.CoroutineLauncher6
import app.ui.DialogHelper
import app.ui.EventTracker43
import app.ui.FragmentUtils2
import app.ui.IconDrawableBuilder
import app.ui.IntroSheetBuilder
import app.ui.LinkClickSpan
import app.ui.ParamsBuilder
import app.ui.SceneTracker2
import app.ui.SetupPreviewCoroutine
import app.ui.SheetHelper
import app.ui.SuccessSheetState
import app.ui.TextSheetBuilder
import app.ui.ThemeAttrResolver2
import app.ui.ThemeUtils
import app.ui.ViewClickThrottle
import app.ui.ViewUtils5
import app.ui.ViewVisibilityController2
import com.bytedance.assem.arch.core.UIAssem
import com.bytedance.hox.Hox
import com.bytedance.ies.ugc.aweme.commercialize.compliance.personalization.AdPersonalizationActivity
import com.bytedance.ies.ugc.aweme.commercialize.compliance.personalization.PersonalizationAdPromptSheet
import com.bytedance.ies.ugc.aweme.commercialize.compliance.personalization.PersonalizationAdPromptSheetExperiment
import com.bytedance.ies.ugc.aweme.commercialize.compliance.personalization.PersonalizationAdPromptSheetExperimentFive
import com.bytedance.ies.ugc.aweme.commercialize.compliance.topics.ui.TopicDialog
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.router.SmartRoute
import com.bytedance.router.SmartRouter
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.comment.supporterpanel.VGSupportPanelFragment
import com.ss.android.ugc.aweme.compliance.api.model.AdPersonalitySettings
import com.ss.android.ugc.aweme.compliance.api.model.ResetEntryTextData
import com.ss.android.ugc.aweme.compliance.business.banappeal.warninginfo.AgsWarningInfoFragment
import com.ss.android.ugc.aweme.verify.ocr.OCRVerifyGuideAssem
import com.ss.android.ugc.profile.business.profile.menu.ability.IActivityMenuAbility
import com.ss.android.ugc.profile.business.ur.socialavatar.review.SocialAvatarPageAssem
import com.ss.android.ugc.profile.business.ur.socialavatar.review.SocialAvatarReviewFragment
import com.ss.android.ugc.tiktok.lite.R
import java.util.Collections
import kotlin.jvm.internal.AFwS236S0000000_12
import kotlin.jvm.internal.AwS112S1100000_2
import kotlin.jvm.internal.AwS20S2200000_12

class ClickListener : View.OnClickListener {
    @JvmField
    var target: Any? = null

    companion object {
        @JvmStatic
        fun `onClick$229`(listener: ClickListener, view: View) {
            val ability = AbilityRegistry.getAbility(
                AbilityScope.scopeOf((listener.target as ViewVisibilityController2).activity, null),
                IActivityMenuAbility::class.java,
                null
            )
            if (ability != null) {
                ability.showActivityMenuItem("click")
            }
            SceneTracker2.report("click")
            val hox = Hox.Companion.from((listener.target as ViewVisibilityController2).activity)
            val bundle = Bundle()
            bundle.putBoolean("isSmoothScroll", true)
            hox.switchTab(bundle, "USER", false)
        }

        @JvmStatic
        fun `onClick$23`(listener: ClickListener, view: View) {
            val layout: LinearLayout? = (listener.target as VGSupportPanelFragment).emptyLayout
            ViewUtils5.setVisibility(View.GONE, layout)
            (listener.target as VGSupportPanelFragment).loadingView.startLoading()
            (listener.target as VGSupportPanelFragment).loadGiftSupporters()
        }

        @JvmStatic
        fun `onClick$230`(listener: ClickListener, view: View) {
            val activity: Activity? = FragmentUtils2.getActivity(listener.target as SocialAvatarPageAssem)
            activity?.finish()
        }

        @JvmStatic
        fun `onClick$231`(listener: ClickListener, view: View) {
            val pageId = SocialAvatarReviewFragment._pnsPageId
            (listener.target as SocialAvatarReviewFragment).showLoading(true, false)
            if (ViewClickThrottle.shouldThrottle(view)) {
                return
            }
            (listener.target as SocialAvatarReviewFragment).getAvatarViewModel2()
                .trackEvent("enter_preview", null)
            CoroutineLauncher6.launch(
                (listener.target as SocialAvatarReviewFragment).lifecycleScope,
                null,
                null,
                SetupPreviewCoroutine(listener.target as SocialAvatarReviewFragment, null),
                3
            )
        }

        @JvmStatic
        fun `onClick$232`(listener: ClickListener, view: View) {
            if (ViewClickThrottle.shouldThrottle(view)) {
                return
            }
            (listener.target as SocialAvatarReviewFragment).getAvatarViewModel2()
                .trackEvent("skip", null)
            (listener.target as SocialAvatarReviewFragment).reportPageShow()
            (listener.target as SocialAvatarReviewFragment).exitPage(true)
        }

        @JvmStatic
        fun `onClick$233`(listener: ClickListener, view: View) {
            (listener.target as PersonalizationAdPromptSheetExperimentFive).handlePrimaryAction()
        }

        @JvmStatic
        fun `onClick$234`(listener: ClickListener, view: View) {
            (listener.target as PersonalizationAdPromptSheetExperimentFive).handlePrimaryAction()
        }

        @JvmStatic
        fun `onClick$235`(listener: ClickListener, view: View) {
            val context = (listener.target as AdPersonalizationActivity)
            val route: SmartRoute = SmartRouter.buildRoute(context, "//privacy/setting/personalization/topic")
            route.withParam("keyHitDisconnectFeatureExperiment", AdPersonalityHolder.hitDisconnectFeatureExperiment())
            route.open()
            if ("//privacy/setting/personalization/topic" == "//privacy/setting/personalization/topic") {
                EventTracker43.trackEventAll(
                    "ad_topic_click_entry",
                    ParamsBuilder().putInt(1, "entry").params
                )
            }
            EventTracker43.onEventV3("click_ad_inference")
            EventTracker43.trackEventAll(
                "click_pa_settings_hyper_links",
                ParamsBuilder()
                    .putSanitized("hyper_link_value", "how_your_ads_are_personalized").params
            )
            EventTracker43.trackEventAll(
                "exit_personalize_data",
                ParamsBuilder()
                    .putSanitized("enter_to", "how_your_ads_are_personalized")
                    .putObject(AdPersonalizationActivity.getFinalToggleStatus(), "pa_toggle_final_status").params
            )
            (listener.target as AdPersonalizationActivity).enterTo = "how_your_ads_are_personalized"
        }

        @JvmStatic
        fun `onClick$236`(listener: ClickListener, view: View) {
            (listener.target as PersonalizationAdPromptSheetExperimentFive).handleSecondaryAction()
        }

        @JvmStatic
        fun `onClick$237`(listener: ClickListener, view: View) {
            (listener.target as PersonalizationAdPromptSheet).handlePrimaryAction()
        }

        @JvmStatic
        fun `onClick$238`(listener: ClickListener, view: View) {
            EventTracker43.trackEventAll(
                "click_past_ad_data_consent_prompt_link",
                ParamsBuilder().params
            )
            val context = (listener.target as AdPersonalizationActivity)
            val settings: AdPersonalitySettings? = AdPersonalityHolder.getSettings()
            val reset: ResetEntryTextData? = settings?.getReset()
            val sheet = TextSheetBuilder(context)
            if (reset != null && reset.getResetStatus() == 0) {
                val text2 = context.getString(R.string.a7m)
                val text3 = context.getString(R.string.a7l)
                val text4 = context.getString(R.string.a7k)
                val itemList: List<String> = Collections.singletonList(context.getString(R.string.n11))
                val itemLinkList: List<String> = Collections.singletonList("https://www.legal.example/legal/changes-to-personalised-advertising-in-the-eea")
                val text: String = reset.getResetNotDonePopupDesc() ?: text2
                val names: List<String> = reset.getItemList() ?: itemList
                val links: List<String> = reset.getItemLinkList() ?: itemLinkList
                val desc = if (!TextUtils.isEmpty(text) && !names.isEmpty() && !links.isEmpty()) {
                    var ssb = SpannableStringBuilder(text)
                    var index = 0
                    // Each "%s" in the text takes the next item; items with a link become clickable
                    for (item in names) {
                        val link = (ListProtector.get(links, index) as String?) ?: ""
                        val pattern = ssb.indexOf("%s")
                        if (pattern != -1) {
                            ssb = ssb.replace(pattern, pattern.plus(2), item)
                            if (link.isBlank()) {
                                val boldSpan = StyleSpan(Typeface.BOLD)
                                try {
                                    ssb.setSpan(boldSpan, pattern, item.length.plus(pattern), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                                } catch (e: Throwable) {
                                    // a span that cannot be set is skipped
                                }
                            } else {
                                val linkSpan = LinkClickSpan(context, link, index)
                                try {
                                    ssb.setSpan(linkSpan, pattern, item.length.plus(pattern), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                                } catch (e: Throwable) {
                                }
                                var applicationContext: Context? = context.applicationContext
                                if (AppContextHolder2.fallbackEnabled && applicationContext == null) {
                                    applicationContext = AppContextHolder2.appContext
                                }
                                val colorSpan = ForegroundColorSpan(ThemeUtils.getColor(R.attr.a0r, applicationContext))
                                try {
                                    ssb.setSpan(colorSpan, pattern, item.length.plus(pattern), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                                } catch (e: Throwable) {
                                }
                                val boldSpan = StyleSpan(Typeface.BOLD)
                                try {
                                    ssb.setSpan(boldSpan, pattern, item.length.plus(pattern), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                                } catch (e: Throwable) {
                                }
                            }
                        }
                        index += 1
                    }
                    ssb
                } else {
                    SpannableStringBuilder(text)
                }
                sheet.setMessage(desc)
                sheet.cancelable = false
                DialogHelper.setButtons(
                    sheet, AwS20S2200000_12(
                        reset, text3, text4, context, 2
                    )
                )
                EventTracker43.trackEventAll(
                    "show_past_ad_data_consent_prompt",
                    ParamsBuilder().params
                )
            } else {
                val text2 = context.getString(R.string.a7j)
                val text3 = context.getString(R.string.a7i)
                sheet.setMessage(if (TextUtils.isEmpty(reset?.getResetDonePopupDesc())) text2 else reset?.getResetDonePopupDesc())
                sheet.cancelable = false
                DialogHelper.setButtons(sheet, AwS112S1100000_2(reset, text3, 18))
                EventTracker43.trackEventAll(
                    "show_pa_consent_revoke_message",
                    ParamsBuilder().params
                )
            }
            CoinTaskDialog(sheet).show()
        }

        @JvmStatic
        fun `onClick$239`(listener: ClickListener, view: View) {
            (listener.target as PersonalizationAdPromptSheet).handleSecondaryAction()
        }

        @JvmStatic
        fun `onClick$24`(listener: ClickListener, view: View) {
            EventTracker43.trackEventAll(
                "click_send_gift_button",
                ParamsBuilder()
                    .putSanitized("enter_from", "supporter_panel")
                    .putSanitized("enter_method", "send_button")
                    .putSanitized("group_id", null)
                    .putSanitized("author_id", null).params
            )
            // Always ends in a NullPointerException after the event is sent
            throw NullPointerException()
        }

        @JvmStatic
        fun `onClick$240`(listener: ClickListener, view: View) {
            (listener.target as PersonalizationAdPromptSheetExperimentFive).handlePrimaryAction()
        }

        @JvmStatic
        fun `onClick$241`(listener: ClickListener, view: View) {
            val route = SmartRouter.buildRoute(
                listener.target as AdPersonalizationActivity,
                "//commercialize/compliance/interacted_advertisers_page"
            )
            route.open()
            EventTracker43.onEventV3("click_choice")
        }

        @JvmStatic
        fun `onClick$242`(listener: ClickListener, view: View) {
            val activity = listener.target as AdPersonalizationActivity
            val topic = activity.selectedTopic
            if (topic != null) {
                (activity.topicDialog.getValue() as TopicDialog)
                    .showTopic(topic, null)
            }
            EventTracker43.trackEventAll(
                "ad_topic_tab_select",
                ParamsBuilder()
                    .putInt(1, "entry").params
            )
            EventTracker43.trackEventAll(
                "ad_topic_click_gender",
                ParamsBuilder().putInt(1, "entry").params
            )
        }

        @JvmStatic
        fun `onClick$243`(listener: ClickListener, view: View) {
            val value: Int? = (listener.target as PersonalizationAdPromptSheet).submitState.getValue()
            if (value != null && value == 0) {
                (listener.target as PersonalizationAdPromptSheet).handleSecondaryAction()
                return
            }
            (listener.target as PersonalizationAdPromptSheet).handlePrimaryAction()
        }

        @JvmStatic
        fun `onClick$244`(listener: ClickListener, view: View) {
            (listener.target as PersonalizationAdPromptSheet).handleSecondaryAction()
        }

        @JvmStatic
        fun `onClick$245`(listener: ClickListener, view: View) {
            (listener.target as PersonalizationAdPromptSheet).handlePrimaryAction()
        }

        @JvmStatic
        fun `onClick$246`(listener: ClickListener, view: View) {
            (listener.target as PersonalizationAdPromptSheetExperiment).handleSecondaryAction()
        }

        @JvmStatic
        fun `onClick$247`(listener: ClickListener, view: View) {
            (listener.target as PersonalizationAdPromptSheetExperiment).handlePrimaryAction()
        }

        @JvmStatic
        fun `onClick$248`(listener: ClickListener, view: View) {
            val route = SmartRouter.buildRoute(
                listener.target as AdPersonalizationActivity,
                "aweme://commercialize/compliance/subscription/subscription_ads_page"
            )
            route.withParam("enter_from", "privacy_settings")
            route.open()
        }

        @JvmStatic
        fun `onClick$249`(listener: ClickListener, view: View) {
            (listener.target as PersonalizationAdPromptSheetExperiment).handleSecondaryAction()
        }

        @JvmStatic
        fun `onClick$25`(listener: ClickListener, view: View) {
            val pageId = TuxSheet._pnsPageId
            SheetHelper.setFragmentDismissCallback(listener.target as AgsWarningInfoFragment, SuccessSheetState)
        }

        @JvmStatic
        fun `onClick$250`(listener: ClickListener, view: View) {
            (listener.target as PersonalizationAdPromptSheetExperiment).handlePrimaryAction()
        }

        @JvmStatic
        fun `onClick$251`(listener: ClickListener, view: View) {
            (listener.target as PersonalizationAdPromptSheetExperiment).handleSecondaryAction()
        }

        @JvmStatic
        fun `onClick$252`(listener: ClickListener, view: View) {
            (listener.target as PersonalizationAdPromptSheetExperiment).handlePrimaryAction()
        }

        @JvmStatic
        fun `onClick$253`(listener: ClickListener, view: View) {
            (listener.target as PersonalizationAdPromptSheetExperimentFive).handleSecondaryAction()
        }

        @JvmStatic
        fun `onClick$254`(listener: ClickListener, view: View) {
            (listener.target as PersonalizationAdPromptSheetExperimentFive).handlePrimaryAction()
        }

        @JvmStatic
        fun `onClick$255`(listener: ClickListener, view: View) {
            (listener.target as PersonalizationAdPromptSheetExperimentFive).handleSecondaryAction()
        }

        @JvmStatic
        fun `onClick$256`(listener: ClickListener, view: View) {
            (listener.target as PersonalizationAdPromptSheetExperimentFive).handleSecondaryAction()
        }

        @JvmStatic
        fun `onClick$257`(listener: ClickListener, view: View) {
            val assem: UIAssem = listener.target as OCRVerifyGuideAssem
            val fragment: Fragment? = FragmentUtils2.getFragment(assem)
            val activity = fragment?.activity
            val colorResult: Int? = if (fragment != null && activity != null) {
                ThemeAttrResolver2.resolveColor(R.attr.a0u, activity)
            } else null
            val iconColor = colorResult ?: Color.BLACK
            val hostFragment: Fragment? = FragmentUtils2.getFragment(assem)
            if (hostFragment != null) {
                val childFragmentManager: FragmentManager? = hostFragment.childFragmentManager
                if (childFragmentManager != null) {
                    val builder = IntroSheetBuilder()
                    val icon = IconDrawableBuilder()
                    icon.name = R.raw.icon_shield_tick_fill
                    icon.maskColorAttr = R.attr.nk
                    icon.maskColor = ThemeAttrResolver2.resolveColor(R.attr.nk, assem.getContainerView().getContext())
                    builder.icon = icon
                    builder.dragOffset = 3
                    builder.title = assem.getContainerView().getContext().getString(R.string.mzo)
                    builder.setContentItems(
                        ChoiceItem2(R.raw.icon_lock_large_fill, null,
                            assem.getContainerView().getContext().getString(R.string.mzn),
                            Integer.valueOf(iconColor)),
                        ChoiceItem2(R.raw.icon_shield_tick_fill, null,
                            assem.getContainerView().getContext().getString(R.string.mzm),
                            Integer.valueOf(iconColor))
                    )
                    builder.showAnnotation = true
                    builder.setPrimaryButton(
                        assem.getContainerView().getContext().getString(R.string.mwm),
                        AFwS236S0000000_12.`get$arr$`(541)
                    )
                    builder.build().sheet.show(childFragmentManager, "security")
                }
            }
        }
    }
}
