/*
 * Each override reads the current state of `dialog.viewModel` (selected diamond LiveData, list
 * result extra, UI state, config) and does one of three things: calls a view model method, passes
 * a URL to the view model's recharge callback, or builds a livesdk event through
 * `LiveEventFactory` and fills it with `ExchangeTracker`. The class keeps no state besides the
 * dialog reference, so every call works with the view model's values at that moment. The custom
 * recharge click is the only method that branches into different screens: it goes to a web URL
 * through `IActionHandlerService` on the google_play channel, and otherwise opens the wallet
 * service's custom panel.
 */
package app.ui

import com.bytedance.android.live.actionhandler.IActionHandlerService
import com.bytedance.android.live.wallet.IWalletService
import com.bytedance.android.live.wallet.data.model.wallet.CustomRechargeParams
import com.bytedance.android.live.walletnew.BaseRechargeViewModel
import com.bytedance.android.live.walletnew.RechargeDialogNew
import com.bytedance.android.live.walletnew.RechargeViewModel
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdk.wallet.Diamond
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import kotlin.jvm.internal.AwS138S1100000_30
import kotlin.jvm.internal.AwS557S0100000_30

/**
 * Forwards [RechargeHost] events from the recharge panel to [RechargeDialogNew]
 * and its view model, and reports the related tracking events.
 */
class RechargeDialogCallbacks(
    @JvmField val dialog: RechargeDialogNew,
) : RechargeHost {

    /**
     * This does nothing when the dialog has no cancel callback set.
     */
    override fun onCancel() {
        dialog.cancelCallback?.onCancel()
    }

    /**
     * Works out a "try now" URL, passes it to the view model's recharge callback as the
     * intermediate URL, and then sends livesdk_iap_guide_to_web_click with the selected package,
     * currency, banner type and error-flow values.
     */
    override fun onGuideToWebClick(item: RechargeSuccessEvent2) {
        val vm: RechargeViewModel = dialog.viewModel
        val listResult = vm.listResultExtra

        // Web-banner guides carry the URL on iapCustomData; other banners take it
        // from the link with entrance 2 of the matching "try now" button.
        val tryNowUrl = when {
            item is WebBannerGuideData -> {
                listResult?.iapCustomData?.tryNowIntermediateUrl
            }
            listResult != null -> {
                val entranceBannerConfig = listResult.customEntranceBannerConfig
                when {
                    entranceBannerConfig == null -> null
                    else -> {
                        val buttons = entranceBannerConfig.buttons
                        when {
                            buttons == null -> null
                            else -> {
                                // A button with id try_now_cashback or try_now_gift wins over a
                                // plain try_now button. For example, buttons [try_now,
                                // try_now_gift] pick try_now_gift. If none of the three ids is
                                // present, the URL is null.
                                val targetButton = buttons.firstOrNull {
                                    it.id == "try_now_cashback" || it.id == "try_now_gift"
                                } ?: buttons.firstOrNull { it.id == "try_now" }

                                when {
                                    targetButton == null -> null
                                    else -> {
                                        val links = targetButton.links
                                        when {
                                            links == null -> null
                                            else -> {
                                                // Only a link whose entrance is exactly 2 is used.
                                                // When the button has no such link, the URL is null.
                                                val target = links.firstOrNull { it.entrance == 2L }
                                                when {
                                                    target == null -> null
                                                    else -> target.url
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            else -> null
        }
        // The URL is passed even when it is null, unlike in onIntermediateUrlChanged, which does
        // not forward empty strings.
        vm.rechargeCallback?.setIntermediateUrl(tryNowUrl)

        val sDiamond = vm.selectedDiamondLiveData.value
        // With no selected package, the reported count is 0.
        val diamondCount = sDiamond?.count ?: 0
        // This is true only when a package is selected and its customPriceCurrency is neither null
        // nor empty.
        val hasCustomCurrency = sDiamond != null && !sDiamond.customPriceCurrency.isNullOrEmpty()
        // The banner type comes from the list result's entrance banner config for non-web guides.
        // Web-banner guides always report null.
        val bannerType = when {
            item !is WebBannerGuideData -> vm.listResultExtra?.customEntranceBannerConfig?.bannerType
            else -> null
        }
        val hasError = vm.uiStateLiveData?.value?.isErrorFlow

        val event = LiveEventFactory.createEvent("livesdk_iap_guide_to_web_click")
        ExchangeTracker.reportGuideToWebClick(
            event, diamondCount, hasCustomCurrency, bannerType, HelperExtensions6.isTrue(hasError)
        )
        event.send()
    }

    /**
     * Fills the show event with the same package, currency, banner-type and error-flow values as
     * the click handler, but leaves the intermediate URL unchanged.
     */
    override fun onGuideToWebShow(item: RechargeSuccessEvent2) {
        val vm = dialog.viewModel
        val sDiamond = vm.selectedDiamondLiveData.value
        val diamondCount = sDiamond?.count ?: 0
        val hasCustomCurrency = sDiamond != null && !sDiamond.customPriceCurrency.isNullOrEmpty()
        val bannerType = when {
            item !is WebBannerGuideData -> vm.listResultExtra?.customEntranceBannerConfig?.bannerType
            else -> null
        }
        val hasError = vm.uiStateLiveData?.value?.isErrorFlow

        val event = LiveEventFactory.createEvent("livesdk_iap_guide_to_web_show")
        ExchangeTracker.reportGuideToWebClick(
            event, diamondCount, hasCustomCurrency, bannerType, HelperExtensions6.isTrue(hasError)
        )
        event.send()
    }

    override fun requestPurchase(v: PanelPage2) {
        dialog.viewModel.handlePurchaseError(
            v, AwS557S0100000_30(dialog, 155)
        )
    }

    override fun onPayMethodChanged(payMethod: Int) {
        // Pay method 0 selects the first channel string. Every other value, including negative
        // ones, selects google_play.
        val newChannel = if (payMethod == 0) "tiktok" else "google_play"
        val callback = AwS138S1100000_30(dialog, newChannel, 2)
        // Requests recharge on the new channel, keeping the diamond that is currently selected in
        // the LiveData.
        dialog.viewModel.requestRecharge(
            newChannel, true, dialog.viewModel.selectedDiamondLiveData.value, false, callback
        )
    }

    override fun onDiamondSelected(diamond: Diamond) {
        dialog.viewModel.selectDiamond(diamond, false)
    }

    override fun onIntermediateUrlChanged(url: String) {
        val vm: BaseRechargeViewModel = dialog.viewModel
        // Empty URLs are not forwarded to the recharge callback.
        if (url.length > 0) {
            vm.rechargeCallback?.setIntermediateUrl(url)
        }
    }

    /**
     * The click is always reported first. Then, if there is a host context and the pay channel is
     * google_play, a web URL is opened and the method returns. Otherwise the wallet service's
     * custom panel is opened, and only on that path is `index` used to build the
     * CustomRechargeParams.
     */
    override fun onCustomRechargeClick(index: Int) {
        val vm = dialog.viewModel
        val ctx = dialog.hostContext
        val config = vm.config

        // This is an unchecked cast, so a non-String, non-null value here throws
        // ClassCastException before anything is reported.
        val bannerConfig = vm.rechargeSourceState.value as String?
        val canExchange = vm.getIfCanExchange()
        val exchangeOptionCount = vm.getExchangeOption()
        val shouldShowExchangeGuide = vm.isShouldShowExchangeGuide()
        val isClickPreview = vm.isClickPreview
        val dataChannel = vm.dataChannel
        val configParams = config.extraParams
        val selectedDiamond = vm.selectedDiamond
        val rechargeEnabled = vm.isRechargeEnabled
        val extraParamsProvider = vm.extraParamsProvider
        val currentDiamond = vm.selectedDiamondLiveData.value
        // The first flag is whether the selected diamond is custom-priced. Here the other two are
        // fixed at true, false, while RechargePayTracker passes false, true.
        val extraParams = extraParamsProvider.buildExtraParams(
            currentDiamond != null && currentDiamond.isCustomPrice(), true, false
        )
        val trackingData = vm.buildTrackingData(true)
        ExchangeTracker.reportCustomRechargeClick(
            config,
            0,
            bannerConfig,
            canExchange,
            exchangeOptionCount,
            shouldShowExchangeGuide,
            isClickPreview,
            dataChannel,
            configParams,
            selectedDiamond?.count,
            selectedDiamond?.currency,
            rechargeEnabled,
            extraParams,
            trackingData?.toParamMap(),
            true
        )

        // Google Play users are routed to the custom-recharge web page instead.
        if (ctx != null) {
            val payChannel = vm.uiStateLiveData?.value?.payChannel
            if (payChannel == "google_play") {
                val userId = UserService.getInstance().user().currentUserId
                // The preference key is built per user. For example, user id 42 gives
                // "42_custom_try_now_dont_show_again", so one account's choice is read separately
                // from another's.
                val suppressKey = ViewUtils5.formatString(
                    "%s_custom_try_now_dont_show_again", userId
                )
                val dontShowPref = ServiceLocator9.get(ctx).read(suppressKey)
                val mode = vm.rechargeListResult

                // Once the user chose "don't show again", skip the popup and open
                // the intermediate page directly.
                val targetUrl = when {
                    // Only the exact stored string "1" counts as opted out. A null or any other
                    // value leads to customPopupUrl.
                    dontShowPref != null && "1" == dontShowPref -> {
                        mode?.extra?.iapCustomData?.customIntermediateUrl
                    }
                    else -> {
                        mode?.extra?.iapCustomData?.customPopupUrl
                    }
                }

                val router = ServiceLocator26.getService(IActionHandlerService::class.java)
                // targetUrl is null when the list result, its extra or its iapCustomData is
                // missing, and it is passed to the handler as it is.
                router.handle(ctx, targetUrl)

                // Returning here skips the panel-dismiss and wallet-panel steps below.
                return
            }
        }

        // Other pay methods: dismiss the in-app panel (outside portrait) and
        // open the wallet service's custom recharge panel.
        val isPortrait = DisplayUtils3.isPortrait()
        val realCallback = dialog

        // The in-app panel is dismissed only outside portrait. In portrait it stays open while the
        // custom panel is opened.
        if (!isPortrait) {
            realCallback.dismissPanel()
        }

        // If diamondInfo is null the method stops here. The click has already been reported, and
        // outside portrait the panel has already been dismissed.
        val customInfo = dialog.viewModel.diamondInfo ?: return
        val customParams: CustomRechargeParams = RechargeParamsBuilder.buildRechargeParams(
            customInfo, index, dialog.viewModel.getExtraInfo(), dialog.viewModel.buildTrackingData(false)
        )

        val rechargeParams = customParams
        val rechargeService = ServiceLocator26.getService(IWalletService::class.java)
        val panelContext = realCallback.hostContext
        val currencyCode = realCallback.viewModel.currencyCode
        // The params reach the wallet service as a JSON string serialized with the Gson instance
        // from OutreachGsonHolder.
        val paramsJson = GsonProtectorUtils.toJson(OutreachGsonHolder.gson, rechargeParams)
        // The height is null when the dialog has no view.
        val height = dialog.view?.height
        rechargeService.openCustomV3Panel(
            panelContext,
            currencyCode,
            paramsJson,
            height,
            AwS557S0100000_30(dialog, 154)
        )
    }

    override fun onLayoutChanged(width: Int, height: Int) {
        val vm = dialog.viewModel
        val ctx = dialog.hostContext
        dialog.view?.measuredHeight
        // Forwards the new size and the host context to the view model's onExchangeEntranceClick.
        vm.onExchangeEntranceClick(width, height, ctx)
    }

    override fun onPurchaseResult(
        success: Boolean,
        position: Int,
        item: RechargeListDataItem,
    ) {
        // Only successful purchases are reported; a failed result sends nothing.
        val vm = dialog.viewModel
        if (success) {
            // The total is the diamond count when item.data is a Diamond, and 0 otherwise. The
            // final flag passed below is true only for item type 7.
            val total = if (item.data is Diamond) (item.data as Diamond).count else 0
            val activityInfo = vm.config
            val abParams = vm.buildTrackingData(false)
            ExchangeTracker.reportPurchaseResult(
                total,
                position,
                activityInfo,
                vm.dataChannel,
                activityInfo.extraParams,
                vm.selectedDiamond?.count,
                vm.selectedDiamond?.currency,
                vm.isRechargeEnabled,
                vm.extraParamsProvider.buildExtraParams(
                    vm.selectedDiamond != null && vm.selectedDiamond!!.isCustomPrice(), true, false
                ),
                abParams?.toParamMap(),
                item.type == 7
            )
        }
    }
}
