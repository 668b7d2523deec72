/*
 * Hooks the onboarding view in the current activity into the disclaimer flow, then records that
 * the disclaimer was shown. A `when` picks one of three views from the onboarding type and an
 * experiment flag. It gives that view callback factories that pass question confirms and question
 * impressions to TakoOnboardingCheckVM through the processor. Learn-more taps go either to a
 * background route or to a generic webview. The chosen view, or null, goes to
 * ViewUtils2.updateLayout. After that the draft state is cleared, events are reported,
 * processor.disclaimerShown is set, and processor.onDisclaimerShown is run through
 * ability.runOnReady.
 */
package app.ui

import android.content.Context
import android.os.Bundle
import android.widget.LinearLayout
import com.ss.android.ugc.aweme.tako.botpage.vm.ability.IMessageAbility
import com.ss.android.ugc.aweme.tako.model.TakoEnterParams
import com.ss.android.ugc.aweme.tako.startup.processor.tako.TakoDisclaimerDialogProcessor
import com.ss.android.ugc.tiktok.lite.R
import org.jetbrains.anko.doAsync
import org.json.JSONObject

fun DisclaimerShowCoroutine(
    context: Context?,
    ability: IMessageAbility,
    params: TakoEnterParams,
    processor: TakoDisclaimerDialogProcessor
) {
    // Opens a trace section that the last line closes with the same label; every branch of the
    // `when` falls through to that end call.
    TraceLogger.begin("TakoDisclaimerDialogProcessor@f341.handleShow\$1")
    // Pick the onboarding view by the configured onboarding type:
    // 1. OnboardingQueryView for type 2
    // 2. OnboardingDualView for type 3
    // 3. OnboardingView otherwise
    
    val rootView: LinearLayout? = when {
        // OnboardingQueryView
        TakoOnboardingConfigProvider.getOnboardingParams().type == 2 &&
                AppExperiments.isEnabled("tikbot_bot_onboarding_resource") ->
        {
            // Reached only when the onboarding type is 2 and the experiment is enabled. rootView
            // ends up null if the context is null, no activity is found, or the view is missing,
            // and in that case no callbacks are attached.
            context?.let { TuxDialogHelper.findActivity(it) }?.run {
                // apply returns the view itself, so this found view becomes rootView.
                findViewById<OnboardingQueryView?>(R.id.fj5)?.apply {
                    // clickConfig gets a lambda that builds a fresh ClickListener on each call.
                    // Only confirm and learn-more are set; close, question and back keep their
                    // no-op defaults. If the processor has no TakoOnboardingCheckVM, a confirm tap
                    // does nothing.
                    clickConfig = {
                        ClickListener(
                            clickConfirm = { questionId, selectIndex ->
                                processor.getViewModel<TakoOnboardingCheckVM>()?.onConfirm(questionId, selectIndex)
                            },
                            clickLearnMore = { viewLink, _ ->
                                context?.let { ctx ->
                                    takeIf {
                                        // takeIf returns the current receiver when learn-more is
                                        // enabled in settings and null otherwise; null skips the
                                        // let, and the Elvis below opens the webview.
                                        SettingsManager.isDeclarationLearnMoreEnabled()
                                    }?.let {
                                        takeIf {
                                            // If the source is not FROM_SETTING, this takeIf gives
                                            // null, the enclosing let yields null, and the Elvis
                                            // fallback also opens the webview; only when both
                                            // checks pass does the background path run.
                                            params.onboardingParams.getLearnUrlSource() == LearnUrlSource.FROM_SETTING
                                        }?.run {
                                            // Anko's doAsync returns a non-null Future, so the
                                            // Elvis fallback is not taken once both checks pass;
                                            // the URL lookup and routing run on a background
                                            // thread.
                                            doAsync {
                                                val learnUrl =
                                                    params.onboardingParams.getDefaultLearnUrl()
                                                takeIf {
                                                    // An empty URL ends the tap without any navigation;
                                                    // the webview fallback cannot be reached from inside
                                                    // this block.
                                                    StringUtils.isNotEmpty(learnUrl)
                                                }?.run {
                                                    // The log payload carries only enter_from and
                                                    // enter_method from the report params; with
                                                    // org.json, putting a null value leaves that key
                                                    // out.
                                                    JSONObject().apply {
                                                        val reportParams = params.commonParams.toReportParams()
                                                        put("enter_from", reportParams["enter_from"])
                                                        put("enter_method", reportParams["enter_method"])
                                                    }.let { logPb ->
                                                        BusinessHelper.routeToDeclarationLearnMore(
                                                            "disclaimer_white_modal",
                                                            learnUrl,
                                                            logPb,
                                                            ctx
                                                        )
                                                    }
                                                }
                                            }
                                        }
                                    } ?: RouterManager.open(
                                        context, "sslocal://webview", Bundle().apply {
                                            // The fallback opens the webview route with the
                                            // default learn URL and sets both bar-hiding flags as
                                            // string values.
                                            putString(
                                                "url",
                                                params.onboardingParams.getDefaultLearnUrl()
                                            )
                                            putString("webview_hide_bar", "true")
                                            putString("hide_nav_bar", "1")
                                        }
                                    )
                                }
                            }
                        )
                    }
                    // The show factory forwards each displayed question id to
                    // TakoOnboardingCheckVM.onShow; if there is no view model, the impression is
                    // dropped.
                    showConfig = {
                        ShowListener8(
                            showQuestionEffect = { questionId ->
                                processor.getViewModel<TakoOnboardingCheckVM>()?.onShow(questionId)
                            }
                        )
                    }
                }
            }
        }
        // OnboardingDualView
        TakoOnboardingConfigProvider.getOnboardingParams().type == 3 &&
                AppExperiments.isEnabled("tikbot_bot_onboarding_resource") ->
        {
            // Same wiring as the type-2 branch, applied to OnboardingDualView; reached only when
            // the type is 3 and the experiment is enabled.
            context?.let { TuxDialogHelper.findActivity(it) }?.run {
                findViewById<OnboardingDualView?>(R.id.fj6)?.apply {
                    clickConfig = {
                        ClickListener(
                            clickConfirm = { questionId, selectIndex ->
                                processor.getViewModel<TakoOnboardingCheckVM>()?.onConfirm(questionId, selectIndex)
                            },
                            clickLearnMore = { viewLink, _ ->
                                context?.let { ctx ->
                                    takeIf {
                                        SettingsManager.isDeclarationLearnMoreEnabled()
                                    }?.let {
                                        takeIf {
                                            // Example: the setting is on but the source is
                                            // anything other than FROM_SETTING, so the webview
                                            // opens with the default URL.
                                            params.onboardingParams.getLearnUrlSource() == LearnUrlSource.FROM_SETTING
                                        }?.run {
                                            doAsync {
                                                val learnUrl =
                                                    params.onboardingParams.getDefaultLearnUrl()
                                                takeIf {
                                                    // Example: both checks pass but the default URL is
                                                    // empty, so neither the route nor the webview opens.
                                                    StringUtils.isNotEmpty(learnUrl)
                                                }?.run {
                                                    JSONObject().apply {
                                                        val reportParams = params.commonParams.toReportParams()
                                                        put("enter_from", reportParams["enter_from"])
                                                        // Only these two report fields go into the payload;
                                                        // other report params are not passed along.
                                                        put("enter_method", reportParams["enter_method"])
                                                    }.let { logPb ->
                                                        BusinessHelper.routeToDeclarationLearnMore(
                                                            "disclaimer_white_modal",
                                                            learnUrl,
                                                            logPb,
                                                            ctx
                                                        )
                                                    }
                                                }
                                            }
                                        }
                                    } ?: RouterManager.open(
                                        context, "sslocal://webview", Bundle().apply {
                                            putString(
                                                "url",
                                                params.onboardingParams.getDefaultLearnUrl()
                                            )
                                            putString("webview_hide_bar", "true")
                                            putString("hide_nav_bar", "1")
                                        }
                                    )
                                }
                            }
                        )
                    }
                    showConfig = {
                        ShowListener8(
                            showQuestionEffect = { questionId ->
                                processor.getViewModel<TakoOnboardingCheckVM>()?.onShow(questionId)
                            }
                        )
                    }
                }
            }
        }
        // OnboardingView
        else -> {
            // Covers every other type, and also types 2 and 3 when the experiment is disabled; for
            // example, type 2 with the experiment off gets OnboardingView.
            context?.let { TuxDialogHelper.findActivity(it) }?.run {
                findViewById<OnboardingView?>(R.id.fj7)?.apply {
                    // Only learn-more is set here, so confirm keeps its no-op default and confirm
                    // taps from this view never reach TakoOnboardingCheckVM.
                    clickConfig = {
                        ClickListener(clickLearnMore = { viewLink, _ ->
                            context?.let { ctx ->
                                takeIf {
                                    SettingsManager.isDeclarationLearnMoreEnabled()
                                }?.let {
                                    takeIf {
                                        params.onboardingParams.getLearnUrlSource() == LearnUrlSource.FROM_SETTING
                                    }?.run {
                                        // As in the other branches, reaching doAsync means the
                                        // webview fallback is skipped whether or not the URL turns
                                        // out to be empty.
                                        doAsync {
                                            val learnUrl = params.onboardingParams.getDefaultLearnUrl()
                                            takeIf {
                                                StringUtils.isNotEmpty(
                                                    learnUrl
                                                )
                                            }?.run {
                                                JSONObject().apply {
                                                    val reportParams =
                                                        params.commonParams.toReportParams()
                                                    put("enter_from", reportParams["enter_from"])
                                                    put("enter_method", reportParams["enter_method"])
                                                }.let { logPb ->
                                                    BusinessHelper.routeToDeclarationLearnMore(
                                                        "disclaimer_white_modal",
                                                        learnUrl,
                                                        logPb,
                                                        ctx
                                                    )
                                                }
                                            }
                                        }
                                    }
                                } ?: RouterManager.open(
                                    context, "sslocal://webview", Bundle().apply {
                                        // Webview fallback, used when learn-more is disabled in
                                        // settings or the URL source is not FROM_SETTING.
                                        putString("url", params.onboardingParams.getDefaultLearnUrl())
                                        putString("webview_hide_bar", "true")
                                        putString("hide_nav_bar", "1")
                                    }
                                )
                            }
                        })
                    }
                    // Impressions are forwarded the same way as in the other two branches, even
                    // though this view's confirms are not.
                    showConfig = {
                        ShowListener8(
                            showQuestionEffect = { questionId ->
                                processor.getViewModel<TakoOnboardingCheckVM>()?.onShow(questionId)
                            }
                        )
                    }
                }
            }
        }
    }
    // These steps run after the `when` no matter which branch was taken and even when no view was
    // found.
    ability.clearDraftState()
    ability.logEvent(1, 1, "", "")
    TikbotMobReporter.reportDisclaimerShow(params.commonParams)
    // rootView may be null here when the context, activity or view lookup failed.
    ViewUtils2.updateLayout(rootView)
    ability.setUnreadCount(R.attr.yz)
    // Set before runOnReady is called, so the flag is already true when onDisclaimerShown runs,
    // whether that happens at once or later.
    processor.disclaimerShown = true
    ability.runOnReady { processor.onDisclaimerShown(params) }
    TraceLogger.end("TakoDisclaimerDialogProcessor@f341.handleShow\$1")
}
