/*
 * Turns a server-sent ExceptionUX into what the user sees. dispatch switches on exceptionUXType
 * and sends each case to one of these: a toast, an alert dialog, a login or captcha flow, an
 * address confirmation sheet with a map, or one of the caller's callbacks. showDialog and
 * showToast build the actual UI from ux.dialogContent and ux.toastContent and send popup-show
 * tracking events. showFallback covers missing content. The hasPageHandledInterceptor flag is
 * passed through all of them: when it is false the page's onFallback is called, and when it is
 * true this object shows its own message instead. The object keeps no state, so every call depends
 * only on its arguments and on global helpers.
 */
package app.ui

import android.content.Context
import android.os.SystemClock
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout

import androidx.lifecycle.LifecycleOwner

import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector
import com.ss.android.ugc.aweme.ecommerce.api.model.ExceptionUX
import com.ss.android.ugc.aweme.ecommerce.api.model.FetchInfo
import com.ss.android.ugc.aweme.ecommerce.api.model.ToastPosition
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.Address
import com.ss.android.ugc.aweme.ecommerce.dependency.account.AccountDependencyService
import com.ss.android.ugc.aweme.ecommerce.dependency.map.PoiMapDependencyService
import com.ss.android.ugc.aweme.ecommerce.dependency.sec.SecDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.account.IAccountDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.map.IPoiMapDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.sec.ISecDependencyService
import com.ss.android.ugc.tiktok.lite.R

import java.util.HashMap
import java.util.LinkedHashMap

object ExceptionUxDispatcher {

    /**
     * When EcOspDialogButtonConsistentFlag is enabled, mode is ignored and the builder always gets
     * style 0. Otherwise mode 2 gives style 2, and every other value, including 1 and unknown
     * ones, gives style 1. Example: mode 5 with the flag off results in builder.show(1, uuid,
     * callback).
     */
    fun dispatchByMode(
        builder: DialogBuilder,
        uuid: String,
        mode: Int,
        callback: ButtonActionHandler?
    ) {
        if (EcOspDialogButtonConsistentFlag.enabled) {
            builder.show(0, uuid, callback)
        } else {
            when (mode) {
                1 -> {
                    builder.show(1, uuid, callback)
                }
                2 -> {
                    builder.show(2, uuid, callback)
                }
                else -> {
                    builder.show(1, uuid, callback)
                }
            }
        }
    }

    /**
     * Main entry point. A null ux goes straight to showFallback. Otherwise the type code picks one
     * branch, and a null or unlisted code does nothing at all. Many optional callbacks are run
     * with ?.invoke, so a null callback quietly skips that step. uuid is passed on both as the
     * toast loading code and as the dialog trackUUID.
     */
    fun dispatch(
        w: OrderSource,
        context: Context?,
        uuid: String = "",
        ux: ExceptionUX?,
        hasPageHandledInterceptor: Boolean,
        onFallback: () -> Unit,
        onClose: (() -> Unit)?,
        onReload: (() -> Unit)?,
        onOrderNotExist: (() -> Unit)?,
        onRedirect: (FetchInfo) -> Unit,
        onCreateOrder: (() -> Unit)? = null,
        onCreatePayment: (() -> Unit)? = null,
        onClosePayment: ((FetchInfo) -> Unit)? = null,
        onClearData: (() -> Unit)? = null,
        onLeavePage: (() -> Unit)?,
        onEnsureShipmentPopupClicked: (() -> Unit)?,
        onCloseEventName: (() -> Unit)? = null,
        onAnchorModule: ((String, String?) -> Unit)? = null,
        dialogCallback: PageDialogData? = null,
        toastAnchor: ToastAnchorConfig? = null,
        trackMap: HashMap<String, Any?>? = null,
        address: Address? = null,
        onUnbindPayment: (() -> Unit)? = null,
        tracker: EventTracker? = null,
    ) {
        if (ux == null) {
            showFallback(context, hasPageHandledInterceptor, onFallback)
            return
        }
        when (ux.exceptionUXType) {
            null -> Unit
            // Types 0 and 13 show a toast tinted with the R.attr.a0r attribute and notify
            // dialogCallback through showToast.
            0, 13 -> {
                showToast(
                    context = context,
                    ux = ux,
                    hasPageHandledInterceptor = hasPageHandledInterceptor,
                    failedIconRes = R.attr.a0r,
                    onFallback = onFallback,
                    dialogCallback = dialogCallback,
                    toastAnchor = toastAnchor,
                    loadingCode = uuid,
                    trackMap = trackMap
                )
            }
            // The uuid passed as trackUUID decides which popup-show event showDialog logs, for
            // example a redirect code versus a generic server popup.
            1 -> {
                showDialog(
                    w, context, ux, hasPageHandledInterceptor,
                    onFallback, onClose, onRedirect,
                    onCreateOrder = onCreateOrder,
                    onCreatePayment = onCreatePayment,
                    onClosePayment = onClosePayment,
                    onClearData = onClearData,
                    onUnbindPayment = onUnbindPayment,
                    trackUUID = uuid,
                    dialogCallback = dialogCallback,
                    dialogParms = trackMap,
                    trackMap = tracker
                )
            }
            // Type 2 shows no UI and only asks the page to reload.
            2 -> {
                onReload?.invoke()
            }
            // Same as type 1, except onOrderNotExist is passed as boundDialog so that the dialog's
            // buttons can call it.
            17 -> {
                showDialog(
                    w, context, ux, hasPageHandledInterceptor,
                    onFallback, onClose, onRedirect,
                    onCreateOrder = onCreateOrder,
                    onCreatePayment = onCreatePayment,
                    onClosePayment = onClosePayment,
                    boundDialog = onOrderNotExist,
                    onClearData = onClearData,
                    onUnbindPayment = onUnbindPayment,
                    trackUUID = uuid,
                    dialogCallback = dialogCallback,
                    dialogParms = trackMap,
                    trackMap = tracker
                )
            }
            // Type 8 uses the R.attr.z2 tint and does not notify dialogCallback.
            8 -> {
                showToast(
                    context = context,
                    ux = ux,
                    hasPageHandledInterceptor = hasPageHandledInterceptor,
                    failedIconRes = R.attr.z2,
                    onFallback = onFallback,
                    dialogCallback = null,
                    toastAnchor = toastAnchor,
                    loadingCode = uuid,
                    trackMap = trackMap
                )
                // Runs right after the toast is requested, not when the toast is dismissed.
                onOrderNotExist?.invoke()
            }
            // Login flow. It needs a context that resolves to an Activity; if it does not, nothing
            // happens, and not even the fallback runs.
            3 -> {
                if (context != null) {
                    val activity = TuxDialogHelper.findActivity(context)
                    if (activity != null) {
                        // Resolve the service through the plugin when the SaaS switch is on, reporting the load time
                        val service: IECommerceHostService?
                        if (EcomSaasSwitchGate.isEnabled()) {
                            ServiceLocator.ensureInitialized()
                            val elapsedRealtime = SystemClock.elapsedRealtime()
                            service = AccountDependencyService.createIAccountDependencyServicebyMonsterPlugin(false)
                            val found = service != null
                            // The report carries the start timestamp, the interface name, the
                            // resolved class name (null when none was found) and whether a service
                            // was found.
                            ServiceLoadReporter.report(
                                elapsedRealtime,
                                1,
                                IAccountDependencyService::class.java.name,
                                service?.javaClass?.name,
                                found
                            )
                        } else {
                            ServiceLocator.ensureInitialized()
                            service = ServiceLocator.registry.getService(IAccountDependencyService::class.java)
                        }
                        (service as IAccountDependencyService).showLoginAndRegisterView(
                            activity,
                            null,
                            { isSuccess: Boolean ->
                                if (isSuccess) {
                                    onReload?.invoke()
                                } else if (!hasPageHandledInterceptor) {
                                    onClose?.invoke()
                                }
                            },
                            null
                        )
                    }
                }
            }
            // Captcha flow. verificationContent is parsed into a captcha id, and a parsed value of
            // -1 is treated as unusable. Example: "1234" opens popCaptcha with id 1234.
            4 -> {
                if (context != null) {
                    val activity = TuxDialogHelper.findActivity(context)
                    if (activity != null) {
                        val verificationContent = ux.verificationContent
                        if (verificationContent != null) {
                            val id = CastIntegerProtector.parseInt(verificationContent)
                            if (id != -1) {
                                val service: IECommerceHostService?
                                if (EcomSaasSwitchGate.isEnabled()) {
                                    ServiceLocator.ensureInitialized()
                                    val elapsedRealtime = SystemClock.elapsedRealtime()
                                    service = SecDependencyService.createISecDependencyServicebyMonsterPlugin(false)
                                    val found = service != null
                                    ServiceLoadReporter.report(
                                        elapsedRealtime,
                                        1,
                                        ISecDependencyService::class.java.name,
                                        service?.javaClass?.name,
                                        found
                                    )
                                } else {
                                    ServiceLocator.ensureInitialized()
                                    service = ServiceLocator.registry.getService(ISecDependencyService::class.java)
                                }
                                (service as ISecDependencyService).popCaptcha(
                                    activity,
                                    id,
                                    CaptchaCallback(onReload, onClose, hasPageHandledInterceptor)
                                )
                                // Returning here skips the showFallback call below, which is
                                // reserved for a missing or unusable verificationContent.
                                return
                            }
                        }
                        // Runs only when an Activity was found. With no context or no Activity,
                        // type 4 does nothing.
                        showFallback(context, hasPageHandledInterceptor, onFallback)
                    }
                }
            }
            // Types 15 and 5 are handled the same way and only ask the page to leave.
            15, 5 -> {
                onLeavePage?.invoke()
            }
            // No tint attribute is passed (0), so any icon is shown untinted.
            6 -> {
                showToast(
                    context = context,
                    ux = ux,
                    hasPageHandledInterceptor = hasPageHandledInterceptor,
                    failedIconRes = 0,
                    onFallback = onFallback,
                    dialogCallback = dialogCallback,
                    toastAnchor = toastAnchor,
                    loadingCode = uuid,
                    trackMap = trackMap
                )
                // Called right after the toast, so the shipment popup step runs together with the
                // message.
                onEnsureShipmentPopupClicked?.invoke()
            }
            // This path passes no onUnbindPayment, dialogParms or tracker. showDialog therefore
            // adds no extra tracking parameters and logs through GlobalEventTracker.
            10 -> {
                showDialog(
                    w, context, ux, hasPageHandledInterceptor,
                    onFallback, onClose, onRedirect,
                    onCreateOrder = onCreateOrder,
                    onCreatePayment = onCreatePayment,
                    onClosePayment = onClosePayment,
                    onClearData = onClearData,
                    trackUUID = uuid,
                    dialogCallback = dialogCallback
                )
                // Runs as soon as the dialog is shown, not when it is closed.
                onCloseEventName?.invoke()
            }
            // Type 11 always goes to the fallback, even when dialog or toast content is present.
            11 -> {
                showFallback(context, hasPageHandledInterceptor, onFallback)
            }
            // Address confirmation. It builds a static map preview: every gesture and the
            // my-location layer are turned off, so the user sees a fixed view behind a centred
            // pin.
            12 -> {
                val owner: LifecycleOwner? = LifecycleOwnerUtil.findLifecycleOwner(context)
                val service: IECommerceHostService?
                if (EcomSaasSwitchGate.isEnabled()) {
                    ServiceLocator.ensureInitialized()
                    val elapsedRealtime = SystemClock.elapsedRealtime()
                    service = PoiMapDependencyService.createIPoiMapDependencyServicebyMonsterPlugin(false)
                    val found = service != null
                    ServiceLoadReporter.report(
                        elapsedRealtime,
                        1,
                        IPoiMapDependencyService::class.java.name,
                        service?.javaClass?.name,
                        found
                    )
                } else {
                    ServiceLocator.ensureInitialized()
                    service = ServiceLocator.registry.getService(IPoiMapDependencyService::class.java)
                }
                val poiMapService = service as IPoiMapDependencyService
                val mapConfig = MapConfig()
                mapConfig.mapType = MapType.MAP_TYPE_NORMAL
                mapConfig.zoomGesturesEnabled = false
                mapConfig.scrollGesturesEnabled = false
                mapConfig.rotateGesturesEnabled = false
                mapConfig.tiltGesturesEnabled = false
                mapConfig.myLocationEnabled = false
                val iMapManager = poiMapService.getIMapManager(MapOptions(mapConfig))
                // Latitude and longitude are strings parsed to doubles. If either is missing or
                // not numeric, location stays null and the camera is never moved.
                val latitude = address?.latitude?.toDoubleOrNull()
                val longitude = address?.longitude?.toDoubleOrNull()
                val location = if (latitude != null && longitude != null) LatLng(latitude, longitude) else null
                if (context != null) {
                    // The container is 160dp tall and clipped to its outline, and it becomes the
                    // custom view of the sheet.
                    val layout = FrameLayout(context)
                    layout.layoutParams = FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        NumberUtils.roundToInt(DpConverter.dpToPx(160)),
                        Gravity.CENTER
                    )
                    layout.clipToOutline = true
                    // A map view is created only when both a LifecycleOwner and a map manager are
                    // available.
                    val mapView: View? = if (owner != null && iMapManager != null) {
                        iMapManager.createMapView(context, owner)
                    } else {
                        null
                    }
                    val pinView = SmartImageView(context)
                    pinView.layoutParams = FrameLayout.LayoutParams(
                        NumberUtils.roundToInt(DpConverter.dpToPx(32)),
                        NumberUtils.roundToInt(DpConverter.dpToPx(32))
                    )
                    // The pin icon loads into the 32dp pin view only when the server sent an icon
                    // URL. Otherwise the pin view stays empty.
                    val pinUrlModel = ux.dialogContent?.addressLocation?.pinPointIcon?.icon?.toThumbFirstImageUrlModel()
                    if (pinUrlModel != null) {
                        val request = ImageLoader.load(pinUrlModel)
                        request.scaleType = ImageScaleType.FIT_CENTER
                        request.targetView = pinView
                        request.display()
                    }
                    // The sheet is shown only when a map view exists. Without one, no dialog
                    // appears, but the map listener is still set and the popup-show event is still
                    // sent.
                    if (mapView != null) {
                        // The map is 150dp tall inside the 160dp container, and the pin sits
                        // centred on top of it at 32dp by 32dp.
                        layout.addView(
                            mapView,
                            FrameLayout.LayoutParams(
                                FrameLayout.LayoutParams(
                                    FrameLayout.LayoutParams.MATCH_PARENT,
                                    NumberUtils.roundToInt(DpConverter.dpToPx(150))
                                )
                            )
                        )
                        layout.addView(
                            pinView,
                            FrameLayout.LayoutParams(
                                FrameLayout.LayoutParams(
                                    NumberUtils.roundToInt(DpConverter.dpToPx(32)),
                                    NumberUtils.roundToInt(DpConverter.dpToPx(32)),
                                    Gravity.CENTER
                                )
                            )
                        )
                        val dialogContent = ux.dialogContent
                        val dialogButtons = dialogContent?.dialogButtons
                        val builder = TextSheetBuilder(context)
                        builder.setMessage(dialogContent?.message)
                        builder.setTitle(ux.dialogContent?.title)
                        DialogCustomViewHelper.setCustomView(builder, layout)
                        // The address buttons get the address, the tracking map and the dialog
                        // content, so their actions can use the selected address.
                        DialogHelper.addButtons(
                            builder,
                            AddressDialogButtonsBinder(dialogButtons, w, context, trackMap, address, dialogContent)
                        )
                        if (ux.dialogContent?.hasCloseButton == true) {
                            builder.showCloseButton = true
                        }
                        TuxAlertDialog(builder).show()
                    }
                    // Once the map reports ready, the camera moves to the parsed location. With no
                    // location the camera is left as it is.
                    iMapManager?.setOnMapReadyListener { map ->
                        if (location != null) {
                            map.moveCamera(location)
                        }
                    }
                    // This event is sent whenever a context was present, whether or not the sheet
                    // was actually shown. Common params come first, so the two fixed keys override
                    // any matching common keys.
                    val popupParams = LinkedHashMap<String, Any?>()
                    popupParams.putAll(GlobalEventTracker.commonParams)
                    popupParams["page_name"] = "order_submit"
                    popupParams["popup_name"] = "make_sure_address_for_instant"
                    GlobalEventTracker.sendEvent("tiktokec_popup_show", popupParams)
                }
            }
            14 -> {
                // Type 14 passes an empty onRedirect and no order, payment or clear-data
                // callbacks, so those button actions have no effect here.
                showDialog(
                    w, context, ux, hasPageHandledInterceptor,
                    onFallback, onClose, {},
                    trackUUID = uuid,
                    dialogCallback = dialogCallback,
                    dialogParms = trackMap,
                    trackMap = tracker
                )
            }
            // The anchor callback gets the module key and the toast message, which may be null. It
            // runs only when both the anchorModule and the handler are present.
            16 -> {
                val anchorModule = ux.anchorModule
                if (anchorModule != null && onAnchorModule != null) {
                    onAnchorModule.invoke(anchorModule, ux.toastContent?.message)
                }
            }
            else -> Unit
        }
    }

    /**
     * Builds and shows an alert dialog from ux.dialogContent, or calls showFallback when there is
     * no content. Level-1 dialogs go through gating first. Then a popup-show event is logged,
     * chosen from source w and trackUUID, and finally the title, message, close button and buttons
     * are set on the builder.
     */
    fun showDialog(
        w: OrderSource,
        context: Context?,
        ux: ExceptionUX,
        hasPageHandledInterceptor: Boolean,
        onFallback: () -> Unit,
        onClose: (() -> Unit)?,
        onRedirect: (FetchInfo) -> Unit,
        onCreateOrder: (() -> Unit)? = null,
        onCreatePayment: (() -> Unit)? = null,
        onClosePayment: ((FetchInfo) -> Unit)? = null,
        boundDialog: (() -> Unit)? = null,
        onClearData: (() -> Unit)? = null,
        onUnbindPayment: (() -> Unit)? = null,
        trackUUID: String? = "",
        dialogCallback: DialogData? = null,
        dialogParms: HashMap<String, Any?>? = null,
        trackMap: EventTracker? = null,
        isLastItem: Boolean? = null
    ) {
        val dialogContent = ux.dialogContent
        if (dialogContent != null) {
            if (dialogContent.dialogLevel == 1) {

                // dialogCallback is notified before the gates below, so it fires even when the
                // dialog ends up suppressed.
                if (dialogContent.daInfoType == 1 && dialogCallback != null) {
                    ViewEventBinder.dispatch(dialogCallback, DialogEvent(), AcceptDialogCallback(dialogContent))
                }
                // Level-1 dialogs are shown only in the main or lite app. In any other host,
                // dialogs at this level are skipped silently.
                if (!AppContextHolder.isMainApp() && !AppContextHolder.isLiteApp()) {
                    return
                }
                // The remote setting ec_offline_dialog_switch (false by default) turns off level-1
                // dialogs when set to true. Dialogs at other levels are not affected.
                if (SettingsManager.getInstance().getBooleanValue(
                        "ec_offline_dialog_switch",
                        false
                    )
                ) {
                    return
                }
            }
            // Tracking params are the parsed daInfo JSON, or an empty map when parsing gives null.
            // dialogParms is added afterwards, so its keys override matching daInfo keys.
            val daInfoDataMap: MutableMap<String, Any?> =
                JsonMapUtils.toMap(dialogContent.daInfo) ?: LinkedHashMap()
            if (dialogParms != null) {
                daInfoDataMap.putAll(dialogParms)
            }
            val builder = TextSheetBuilder(context)
            // For FROM_OSP, the redirect code logs "first_order_buy_alone_error" without caching
            // trace info. Every other code logs a generic "server" popup with caching on.
            if (w == OrderSource.FROM_OSP) {
                if (trackUUID == PayHelper.ERROR_CODE_REDIRECT.toString()) {
                    reportPopupEvent(
                        trackMap,
                        "first_order_buy_alone_error",
                        trackUUID,
                        null,
                        daInfoDataMap,
                        false
                    )
                } else {
                    reportPopupEvent(
                        trackMap,
                        "server",
                        trackUUID,
                        null,
                        daInfoDataMap,
                        true
                    )
                }
            } else {
                // Codes are checked before the source. A FROM_DOUBLE_PAYMENT call with the bind
                // code therefore logs paid_successfully_notice rather than the server popup. Any
                // source other than FROM_OSP or FROM_DOUBLE_PAYMENT whose code matches none of the
                // three logs nothing.
                if (trackUUID == PayHelper.ERROR_CODE_BIND.toString()) {
                    // The bind and unbind notices log only a fixed popup_name and do not attach
                    // daInfo or the error code.
                    EventLogger.logEvent("tiktokec_popup_show") {
                        it["popup_name"] = "paid_successfully_notice"
                    }
                } else if (trackUUID == PayHelper.ERROR_CODE_UNBIND.toString()) {
                    EventLogger.logEvent("tiktokec_popup_show") {
                        it["popup_name"] = "ongoing_payment_notice"
                    }
                } else if (trackUUID == PayHelper.ERROR_CODE_REDIRECT.toString()) {
                    reportPopupEvent(
                        trackMap,
                        "first_order_buy_alone_error",
                        trackUUID,
                        null,
                        daInfoDataMap,
                        false
                    )
                } else if (w == OrderSource.FROM_DOUBLE_PAYMENT) {
                    // Keys are added in this order: common params, popup_name, error_code, then
                    // daInfo. Because daInfo comes last, it can override the earlier keys.
                    // Example: a daInfo containing popup_name replaces "server".
                    val popupParams = LinkedHashMap<String, Any?>()
                    popupParams.putAll(GlobalEventTracker.commonParams)
                    popupParams["popup_name"] = "server"
                    if (trackUUID != null) {
                        popupParams["error_code"] = trackUUID
                    }
                    popupParams.putAll(daInfoDataMap)
                    GlobalEventTracker.sendEvent("tiktokec_popup_show", popupParams)
                }
            }
            dialogContent.title?.let { title ->
                builder.setTitle(title)
            }
            builder.setMessage(dialogContent.message)
            // The close button can only be switched on here. A null or false value leaves the
            // builder's setting unchanged.
            dialogContent.hasCloseButton?.let {
                if (it) {
                    builder.showCloseButton = it
                }
            }
            // A missing direction becomes 0. Only the DialogButtonsBinder path uses it.
            val buttonDirection = dialogContent.buttonDirection ?: 0
            val dialogButtons = dialogContent.dialogButtons
            if (dialogButtons != null) {
                // dialogType 1 uses DialogButtonsAction, which gets the unbind callback and the
                // tracker but no payment or clear-data callbacks. Every other type uses
                // DialogButtonsBinder, which gets those callbacks and the button direction. When
                // dialogButtons is null, no buttons are added.
                if (dialogContent.dialogType == 1) {
                    DialogUtils.setButtons(
                        builder,
                        DialogButtonsAction(
                            dialogButtons,
                            w,
                            context,
                            onClose,
                            onRedirect,
                            onCreateOrder,
                            boundDialog,
                            trackUUID,
                            dialogParms,
                            onUnbindPayment,
                            trackMap
                        )
                    )
                } else {
                    DialogHelper.addButtons(
                        builder,
                        DialogButtonsBinder(
                            dialogButtons,
                            w,
                            context,
                            onClose,
                            onRedirect,
                            onCreateOrder,
                            onCreatePayment,
                            onClosePayment,
                            onClearData,
                            boundDialog,
                            trackUUID,
                            buttonDirection,
                            dialogParms
                        )
                    )
                }
            }
            // A null isLastItem counts as false.
            builder.isLastItem = isLastItem ?: false
            TuxAlertDialog(builder).show()
        } else {
            showFallback(context, hasPageHandledInterceptor, onFallback)
        }
    }

    /**
     * Shows a toast from ux.toastContent. Without an interceptor, onFallback is called first, and
     * the toast is still shown afterwards. It also works out a toast_name for tracking and reports
     * it to dialogCallback before anything is displayed.
     */
    fun showToast(
        context: Context?,
        ux: ExceptionUX,
        hasPageHandledInterceptor: Boolean,
        failedIconRes: Int,
        onFallback: () -> Unit,
        dialogCallback: DialogData?,
        toastAnchor: ToastAnchorConfig?,
        loadingCode: String,
        trackMap: HashMap<String, Any?>?,
    ) {
        if (!hasPageHandledInterceptor) {
            onFallback()
        }

        // toastName is the "toast_name" value from the daInfo JSON. It becomes "server" when
        // toastContent, daInfo, the parsed map or the key is missing. Example: daInfo
        // {"toast_name":"x"} gives "x".
        val toastName: Any
        var daInfo: String? = null
        val toastContent = ux.toastContent
        if (toastContent != null) {
            daInfo = toastContent.daInfo
            if (daInfo != null) {
                val daInfoMap = JsonMapUtils.toMap(daInfo)
                toastName = daInfoMap?.get("toast_name") ?: "server"
            } else {
                toastName = "server"
            }
        } else {
            toastName = "server"
        }
        if (dialogCallback != null) {
            // The callback gets the toast name, the loading code, the caller's tracking map and
            // the raw daInfo string.
            ViewEventBinder.dispatch(
                dialogCallback,
                AccessibilityAction(),
                LogisticsParamsBuilder(
                    toastName,
                    loadingCode,
                    trackMap,
                    daInfo
                )
            )
        }
        val currentToast = ux.toastContent
        if (currentToast != null) {
            currentToast.duration?.toInt()
            // Known IconType values map to bundled raw icons. Any other value falls back to a
            // lookup by the iconRes name, and an iconResId of 0 means no icon.
            val iconType = ux.toastContent?.iconType
            val mappedIconRes: Int? = when (iconType) {
                IconType.COUPON_DEDUCTED.value -> R.raw.icon_coupon_deducted
                IconType.EXCLAMATION_MARK_CIRCLE.value -> R.raw.icon_exclamation_mark_circle
                else -> null
            }
            var iconResId = mappedIconRes ?: 0
            if (iconResId == 0) {
                ux.toastContent?.iconRes?.let {
                    iconResId = RawResourceCache.getRawResId(it)
                }
            }
            // The anchored toast is used only when useAnchorView is exactly true. If it is true
            // but anchorView is null, nothing is shown, because the branch does not fall back to
            // the activity toast.
            if (toastAnchor != null && toastAnchor.useAnchorView == true) {
                val anchorView = toastAnchor.anchorView
                if (anchorView != null) {
                    // There are three variants: no icon, an untinted icon when failedIconRes is 0,
                    // or an icon tinted with the failedIconRes attribute. A tint is never applied
                    // without an icon.
                    if (iconResId == 0) {
                        val popupConfig = PopupConfig(
                            LoadingData(
                                desc = ux.toastContent?.message
                            )
                        )
                        val toastBuilder = ToastBuilder(anchorView)
                        toastBuilder.popupConfig = popupConfig
                        toastBuilder.show()
                    } else if (failedIconRes == 0) {
                        val popupConfig = PopupConfig(
                            LoadingData(
                                desc = ux.toastContent?.message,
                                icon = iconResId
                            )
                        )
                        val toastBuilder = ToastBuilder(anchorView)
                        toastBuilder.popupConfig = popupConfig
                        toastBuilder.show()
                    } else {
                        val popupConfig = PopupConfig(
                            LoadingData(
                                desc = ux.toastContent?.message,
                                icon = iconResId,
                                iconTintAttr = failedIconRes
                            )
                        )
                        val toastBuilder = ToastBuilder(anchorView)
                        toastBuilder.popupConfig = popupConfig
                        toastBuilder.show()
                    }
                }
            } else {
                // Without an anchor, an Activity is required, and if none is found nothing is
                // shown. CENTER position uses the centre toast; any other or null position uses
                // the standard toast, with the same three icon variants.
                val activity = TuxDialogHelper.findActivity(context)
                if (activity != null) {
                    if (ux.toastContent?.position == ToastPosition.CENTER.value) {
                        if (iconResId == 0) {
                            val centerToast = CenterToastBuilder(activity)
                            centerToast.setMessage(ux.toastContent?.message)
                            centerToast.show()
                        } else if (failedIconRes == 0) {
                            val centerToast = CenterToastBuilder(activity)
                            centerToast.setMessage(ux.toastContent?.message)
                            centerToast.setIcon(iconResId)
                            centerToast.show()
                        } else {
                            val centerToast = CenterToastBuilder(activity)
                            centerToast.setMessage(ux.toastContent?.message)
                            centerToast.setIcon(iconResId)
                            centerToast.setIconTintAttr(failedIconRes)
                            centerToast.show()
                        }
                    } else {
                        if (iconResId == 0) {
                            val toastBuilder = ToastBuilder(activity)
                            toastBuilder.setMessage(ux.toastContent?.message)
                            toastBuilder.show()
                        } else if (failedIconRes == 0) {
                            val toastBuilder = ToastBuilder(activity)
                            toastBuilder.setMessage(ux.toastContent?.message)
                            toastBuilder.setIcon(iconResId)
                            toastBuilder.show()
                        } else {
                            val toastBuilder = ToastBuilder(activity)
                            toastBuilder.setMessage(ux.toastContent?.message)
                            toastBuilder.setIcon(iconResId)
                            toastBuilder.setIconTintAttr(failedIconRes)
                            toastBuilder.show()
                        }
                    }
                }
            }
        }
    }

    /**
     * Without an interceptor, this defers entirely to onFallback and shows nothing itself. With an
     * interceptor, it shows a generic message toast from R.string.sfu.
     */
    fun showFallback(
        context: Context?,
        hasPageHandledInterceptor: Boolean,
        onFallback: () -> Unit
    ) {
        if (!hasPageHandledInterceptor) {
            onFallback()
            return
        }

        SimpleToastBuilder(context).apply {
            setMessageRes(R.string.sfu)
        }.show()
    }

    /**
     * Sets hasPageHandledInterceptor to true, so missing dialogContent shows the generic toast
     * rather than calling onFallback. Order, payment, clear-data and bound callbacks are left
     * null, so buttons asking for them have nothing to call.
     */
    fun showOrderDialog(
        w: OrderSource,
        context: Context?,
        ux: ExceptionUX,
        onFallback: () -> Unit,
        onClose: () -> Unit,
        onRedirect: (FetchInfo) -> Unit,
        isLastItem: Boolean?
    ) {
        showDialog(
            w, context, ux,
            hasPageHandledInterceptor = true,
            onFallback = onFallback,
            onClose = onClose,
            onRedirect = onRedirect,
            isLastItem = isLastItem
        )
    }

    /**
     * Because the interceptor flag is true, showToast never calls onFallback here. With no tint,
     * anchor, dialogCallback or tracking map, the toast is resolved from the Activity and nothing
     * is reported.
     */
    fun showDialogFallbackToast(
        context: Context?,
        ux: ExceptionUX,
        onFallback: () -> Unit
    ) {
        showToast(
            context,
            ux,
            hasPageHandledInterceptor = true,
            failedIconRes = 0,
            onFallback,
            null,
            null,
            "",
            null,
        )
    }

    /**
     * Logs through the page's tracker when one is given and otherwise through GlobalEventTracker,
     * passing the same arguments, including needCacheTraceInfo, either way.
     */
    fun reportPopupEvent(
        trackMap: EventTracker?,
        popupName: String,
        errorCode: String?,
        logId: String?,
        blockMap: Map<String, Any?>?,
        needCacheTraceInfo: Boolean,
    ) {
        if (trackMap != null) {
            trackMap.logPopupShow(
                popupName,
                errorCode,
                logId,
                blockMap,
                needCacheTraceInfo = needCacheTraceInfo
            )
        } else {
            GlobalEventTracker.logPopupShow(
                popupName,
                errorCode,
                logId,
                blockMap,
                needCacheTraceInfo = needCacheTraceInfo
            )
        }
    }
}
