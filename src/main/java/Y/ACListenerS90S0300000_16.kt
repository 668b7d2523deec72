package Y

import app.AdBrowserView
import app.ui.AdCardHelper
import app.AdEventDispatcher
import app.AdEventFactory
import app.ui.AdEventTarget
import app.ui.AdLandingModel
import app.AdLandingPageLauncher
import app.ui.AdLandingParamsFactory
import app.ui.AdLandingSheetLauncher
import app.AdLogEvent
import app.AdLogHolder
import app.ui.AdPaymentListAdapter
import app.ui.AdPaymentViewHolder
import app.ui.AdSceneEnum
import app.ui.AdSubCardView
import app.ui.AdTrackEvent
import app.AdWebModel
import app.AppContextManager
import app.ui.AutofillPipoManager
import app.ui.BaseAdLogger
import app.ui.BinaryState
import app.ui.BinaryStateIconView
import app.BundleHelper
import app.ui.CardInputListener
import app.ui.CarouselAdBinder
import app.ui.DebugAction
import app.ui.GsonUtils
import app.HostActivity
import app.ui.HostView
import app.ui.MiddlePageHelper
import app.ui.PopUpConfig
import app.PopupHolder
import app.ui.RewardAdHost
import app.ShareHelper
import app.ui.ValueBox
import app.WebPageController

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.PopupWindow

import androidx.fragment.app.Fragment

import com.bytedance.hybrid.spark.SparkContext
import com.bytedance.router.SmartRoute
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.ad.feed.IAdLightWebPageOpen
import com.ss.android.ugc.aweme.autofill.AdPaymentModel
import com.ss.android.ugc.aweme.commercialize.hybrid.api.web.model.AdlpExtraModel
import com.ss.android.ugc.aweme.commercialize.model.DisclaimerText
import com.ss.android.ugc.aweme.commercialize.views.AdLightWebPageOpenUtils
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.EfficiencyComponents
import com.ss.android.ugc.aweme.feed.model.EfficiencyJumpData
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.landpage.IAdLynxLandPageUtils
import com.ss.android.ugc.aweme.landpage.popup.IAdLandingPagePopUpService
import com.ss.android.ugc.aweme.log.AdLandingPageResizeLogger
import com.ss.android.ugc.aweme.web.service.IAdWebUtils

import kotlin.jvm.internal.AFwS244S0000000_16
import kotlin.jvm.internal.AwS444S0200000_16
import kotlin.jvm.internal.AwS578S0100000_16

import org.json.JSONObject

/**
 * Shared click listener; [`$t`] selects which handler runs, and [l0], [l1], [l2] hold that handler's captured values.
 */
open class ACListenerS90S0300000_16 : View.OnClickListener {
    @JvmField
    val `$t`: Int

    @JvmField
    var l0: Any?

    @JvmField
    var l1: Any?

    @JvmField
    var l2: Any?

    constructor(browserView: AdBrowserView?, webModel: AdWebModel?, type: Int) {
        this.`$t` = type
        this.l0 = browserView
        this.l1 = null
        this.l2 = webModel
    }

    constructor(first: Any?, second: Any?, third: Any?, type: Int) {
        this.`$t` = type
        this.l0 = first
        this.l1 = second
        this.l2 = third
    }

    final override fun onClick(view: View) {
        when (this.`$t`) {
            0 -> `onClick$0`(this, view)
            1 -> `onClick$1`(this, view)
            2 -> `onClick$2`(this, view)
            3 -> `onClick$3`(this, view)
            4 -> `onClick$4`(this, view)
            5 -> `onClick$5`(this, view)
            6 -> `onClick$6`(this, view)
            7 -> `onClick$7`(this, view)
            8 -> `onClick$8`(this, view)
            9 -> `onClick$9`(this, view)
            10 -> `onClick$10`(this, view)
            11 -> `onClick$11`(this, view)
            12 -> `onClick$12`(this, view)
            13 -> `onClick$13`(this, view)
            14 -> `onClick$14`(this, view)
            15 -> `onClick$15`(this, view)
            16 -> `onClick$16`(this, view)
            else -> {
            }
        }
    }

    companion object {
        @JvmStatic
        fun `onClick$0`(listener: ACListenerS90S0300000_16, view: View?) {
            (listener.l0 as DebugAction).action.invoke(listener.l1 as Context, listener.l2 as FrameLayout)
            val popupWindow: PopupWindow? = PopupHolder.window
            if (popupWindow != null) {
                popupWindow.dismiss()
            }
        }

        @JvmStatic
        fun `onClick$1`(listener: ACListenerS90S0300000_16, view: View?) {
            val adWebModel = listener.l0 as AdLandingModel
            val adlpExtraModel: AdlpExtraModel? = adWebModel.adlpExtraModel
            if (adlpExtraModel != null) {
                adlpExtraModel.setRefer("homepage_ad_button")
            }
            val logExtra: String = ServiceManager.get().getService(IAdWebUtils::class.java).getLogExtraJson(adWebModel) ?: ""
            val sheetLauncher = listener.l1 as AdLandingSheetLauncher
            val adLandingPagePopUpService = sheetLauncher.lazyLabel.value as IAdLandingPagePopUpService?
            if (adLandingPagePopUpService != null && adLandingPagePopUpService.isLandingPageShown(adWebModel)) {
                val invoke2 = sheetLauncher.lazyLabel.value as IAdLandingPagePopUpService?
                if (invoke2 != null && invoke2.updateLandingPageState(adWebModel, true)) {
                    val extraModel3: AdlpExtraModel? = adWebModel.adlpExtraModel
                    if (extraModel3 != null) {
                        extraModel3.setLandingPageStyle(0)
                    }
                    val popUpCustomConfig: PopUpConfig? = adWebModel.popUpCustomConfig
                    if (popUpCustomConfig != null) {
                        popUpCustomConfig.setDisableChangeStatusAndNavBar(false)
                    }
                    val event3 = AdEventFactory.createEvent("homepage_ad", "click", adWebModel.awemeRawAd)
                    event3.addParam("all_screen_page", "refer")
                    event3.send()
                    val fragment: Fragment? = if (ServiceManager.get().getService(IAdLynxLandPageUtils::class.java).isLynxPage(logExtra))
                        ServiceManager.get().getService(IAdLynxLandPageUtils::class.java)
                            .createLynxFragment(listener.l2 as HostActivity,
                                ServiceManager.get().getService(IAdLynxLandPageUtils::class.java)
                                    .buildLynxUrl(adWebModel, listener.l2 as HostActivity, logExtra), adWebModel, true,
                                AdSceneEnum.DEFAULT, 8, null, false, null)
                    else
                        ServiceManager.get().getService(IAdWebUtils::class.java)
                            .createDetailWebFragment(listener.l2 as HostActivity, adWebModel, true, AdSceneEnum.DEFAULT, 8, null, false)
                    ServiceManager.get().getService(IAdWebUtils::class.java)
                        .openAdWebActivity(true, listener.l2 as HostActivity, fragment, true, null, 0, true, true, true,
                            AFwS244S0000000_16.`get$arr$`(163))
                } else {
                    val event4 = AdEventFactory.createEvent("homepage_ad", "click", adWebModel.awemeRawAd)
                    event4.addParam("button", "refer")
                    event4.send()
                    val extraModel4: AdlpExtraModel? = adWebModel.adlpExtraModel
                    if (extraModel4 != null) {
                        extraModel4.setLandingPageStyle(1)
                    }
                    adWebModel.tuxSheetConfig.setVariant(1)
                    adWebModel.tuxSheetConfig.setDefaultHeightRatio(0.9f)
                    val invoke3 = sheetLauncher.lazyLabel.value as IAdLandingPagePopUpService?
                    if (invoke3 != null) {
                        invoke3.handlePopUpAction(8, listener.l2 as HostActivity, null, adWebModel, null)
                        return
                    }
                }
                return
            }
            val event = AdEventFactory.createEvent("homepage_ad", "click", adWebModel.awemeRawAd)
            event.addParam("all_screen_page", "refer")
            event.send()
            val extraModel: AdlpExtraModel? = adWebModel.adlpExtraModel
            if (extraModel != null) {
                extraModel.setLandingPageStyle(0)
            }
            val smartRoute: SmartRoute = SmartRouter.buildRoute(listener.l2 as HostActivity, "//commercialize/ad_landing_page/fullscreen")
            smartRoute.withParam("keyAdWebModel", adWebModel)
            smartRoute.withParam("keyFromScene", AdSceneEnum.FROM_CLICK_BOTTOM_BANNER)
            smartRoute.open()
            val bundle = Bundle()
            bundle.putBoolean("is_success", true)
            BundleHelper.putValue("before_size", "0.2", bundle)
            BundleHelper.putValue("action_resize", "0.2clk", bundle)
            BundleHelper.putValue("screen_size", "1", bundle)
            val logger: BaseAdLogger = AdLandingPageResizeLogger(bundle)
            logger.logAd(AdLogHolder.event as AdLogEvent, AwS578S0100000_16(adWebModel, 53))
        }

        @JvmStatic
        fun `onClick$2`(listener: ACListenerS90S0300000_16, view: View?) {
            (listener.l0 as ShareHelper).handleShareEvent(listener.l1 as Context, "name", listener.l2 as AdEventTarget)
        }

        @JvmStatic
        fun `onClick$3`(listener: ACListenerS90S0300000_16, view: View?) {
            (listener.l0 as ShareHelper).handleShareEvent(listener.l1 as Context, "title", listener.l2 as AdEventTarget)
        }

        @JvmStatic
        fun `onClick$4`(listener: ACListenerS90S0300000_16, view: View?) {
            (listener.l0 as ShareHelper).handleShareEvent(listener.l1 as Context, "sponsored", listener.l2 as AdEventTarget)
        }

        @JvmStatic
        fun `onClick$5`(listener: ACListenerS90S0300000_16, view: View?) {
            (listener.l0 as ShareHelper).handleShareEvent(listener.l1 as Context, "photo", listener.l2 as AdEventTarget)
        }

        @JvmStatic
        fun `onClick$6`(listener: ACListenerS90S0300000_16, view: View?) {
            val subCardView = listener.l0 as AdSubCardView
            subCardView.setLooping(!subCardView.isMute())
            val fromIndex: BinaryState? = BinaryState.Companion.fromIndex((listener.l0 as AdSubCardView).getDuration())
            if (fromIndex != null) {
                (listener.l2 as BinaryStateIconView).setState(fromIndex, false)
            }
            val dispatcher: AdEventDispatcher? = (listener.l1 as CarouselAdBinder).adT.dispatcher
            if (dispatcher != null) {
                dispatcher.dispatch(AdTrackEvent.SOUND_ICON_CLICK)
            }
        }

        @JvmStatic
        fun `onClick$7`(listener: ACListenerS90S0300000_16, view: View?) {
            (listener.l0 as AdCardHelper).handleShareEvent(listener.l1 as Context, "photo", listener.l2 as RewardAdHost)
        }

        @JvmStatic
        fun `onClick$8`(listener: ACListenerS90S0300000_16, view: View?) {
            (listener.l0 as AdCardHelper).handleShareEvent(listener.l1 as Context, "name", listener.l2 as RewardAdHost)
        }

        @JvmStatic
        fun `onClick$9`(listener: ACListenerS90S0300000_16, view: View?) {
            (listener.l0 as AdCardHelper).handleShareEvent(listener.l1 as Context, "title", listener.l2 as RewardAdHost)
        }

        @JvmStatic
        fun `onClick$10`(listener: ACListenerS90S0300000_16, view: View?) {
            (listener.l0 as AdCardHelper).handleShareEvent(listener.l1 as Context, "sponsored", listener.l2 as RewardAdHost)
        }

        @JvmStatic
        fun `onClick$11`(listener: ACListenerS90S0300000_16, view: View?) {
            val hostView = listener.l0 as HostView
            val sparkContext = listener.l1 as SparkContext?
            val component = listener.l2 as EfficiencyComponents?
            if (component != null) {
                val jumpData: EfficiencyJumpData? = component.jumpData
                if (!TextUtils.isEmpty(jumpData?.lynxSchema)) {
                    if (sparkContext != null) {
                        val controller = sparkContext.getService(WebPageController::class.java)
                        if (controller != null) {
                            controller.prepareForJump()
                        }
                    }
                    val context: Context = hostView.context ?: AppContextManager.getApplicationContext()
                    val landingPageUrl: String = component.jumpData?.lynxSchema ?: ""
                    val frontendData: String = component.jumpData?.frontendData ?: ""
                    AdLandingPageLauncher.create(context,
                        AdLandingParamsFactory.create(landingPageUrl, "", 0, 0, 0, 6, JSONObject(frontendData), null, null, null, "", 1, null, 0,
                            0, false, 1, null, null, null, null, null, null, 8314880)).launch()
                }
            }
        }

        @JvmStatic
        fun `onClick$12`(listener: ACListenerS90S0300000_16, view: View?) {
            val event = AdEventFactory.createEvent("draw_ad", "otherclick", (listener.l0 as Aweme).awemeRawAd)
            event.addParam("disclaimer", "refer")
            event.putParam((listener.l1 as DisclaimerText).id, "disclaimer_id")
            event.send()
            val lightWebPageOpen: IAdLightWebPageOpen = AdLightWebPageOpenUtils.getLightWebPageOpen()
            val activity = listener.l2 as HostActivity
            val url = (listener.l1 as DisclaimerText).url
            lightWebPageOpen.openLightWebPage(activity, listener.l0 as Aweme, url, false)
        }

        @JvmStatic
        fun `onClick$13`(listener: ACListenerS90S0300000_16, view: View?) {
            for (it2 in (listener.l0 as AdBrowserView).listeners) {
                it2.setIabVisible(true)
            }
            val webView = listener.l1 as WebView?
            val url = webView?.url ?: (listener.l2 as AdWebModel).currentUrl
            val browserView = listener.l0 as AdBrowserView
            if (browserView.creative != null) {
                MiddlePageHelper.openMiddlePage(browserView.context, browserView.creative, false, listener.l2 as AdWebModel, url, null)
            } else {
                MiddlePageHelper.openBocBrowser(listener.l2 as AdWebModel, url, browserView.context)
            }
            for (it3 in (listener.l0 as AdBrowserView).listeners) {
                it3.setIabVisible(false)
            }
        }

        @JvmStatic
        fun `onClick$14`(listener: ACListenerS90S0300000_16, view: View?) {
            if ((listener.l0 as AdPaymentModel).cardNumber.contains("***", false)) {
                val json: String? = GsonUtils.toJson(listener.l0 as AdPaymentModel)
                val instrumentId: String = (if (json == null) null else JSONObject(json).optString("instrumentId")) ?: ""
                val adPaymentListAdapter = listener.l1 as AdPaymentListAdapter
                AutofillPipoManager.collect(adPaymentListAdapter.cards, instrumentId, 5, adPaymentListAdapter.cardIcon,
                    AwS444S0200000_16(listener.l2 as AdPaymentViewHolder, adPaymentListAdapter, 5))
            } else {
                (listener.l2 as AdPaymentViewHolder).typeText((listener.l0 as AdPaymentModel).cardNumber)
                val cardInputListener: CardInputListener? = (listener.l1 as AdPaymentListAdapter).cardInputListener
                if (cardInputListener != null) {
                    cardInputListener.onIndexChanged("cardNumber")
                }
            }
        }

        @JvmStatic
        fun `onClick$15`(listener: ACListenerS90S0300000_16, view: View?) {
            (listener.l0 as AdPaymentViewHolder).typeText((listener.l1 as ValueBox).element as String)
            val cardInputListener: CardInputListener? = (listener.l2 as AdPaymentListAdapter).cardInputListener
            if (cardInputListener != null) {
                cardInputListener.onIndexChanged("monthExpiryTime")
            }
        }

        @JvmStatic
        fun `onClick$16`(listener: ACListenerS90S0300000_16, view: View?) {
            (listener.l0 as AdPaymentViewHolder).typeText((listener.l1 as ValueBox).element as String)
            val cardInputListener: CardInputListener? = (listener.l2 as AdPaymentListAdapter).cardInputListener
            if (cardInputListener != null) {
                cardInputListener.onIndexChanged("yearExpiryTime")
            }
        }
    }
}
