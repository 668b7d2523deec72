package app.ui

import android.Manifest
import android.app.Activity
import android.content.Context
import android.media.ExifInterface
import android.media.MediaMetadataRetriever
import android.os.Build
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ProcessLifecycleOwner
import com.bytedance.bpea.basics.Cert
import com.bytedance.bpea.cert.token.TokenCert
import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.poplayer.core.PopupManager
import com.bytedance.pumbaa.bpea.adapter.BPEAServiceImp
import com.ss.android.ugc.aweme.api.InAppPreciseUploadApi
import com.ss.android.ugc.aweme.api.PoiSearchRequestBodyForPrecise
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.poi.model.PoiSearchRequestBody
import com.ss.android.ugc.aweme.poi_api.service.IPoiService
import com.ss.android.ugc.aweme.service.`LocationServiceForPreciseImpl$openInBuildSystemPreciseGuidePopup$5$1`
import com.ss.android.ugc.aweme.ui.LocationServicePreciseSettingCell
import com.ss.android.ugc.tiktok.lite.R
import com.ss.android.ugc.tiktok.location_api.service.ILocationBaseServiceForMT
import com.ss.android.ugc.tiktok.location_api.service.ILocationService
import com.ss.android.ugc.tiktok.location_api.service.PermissionCache
import com.ss.android.ugc.tiktok.location_api.service.api.ILocationServiceForLS
import kotlin.jvm.internal.AFwS200S0000000_22
import kotlin.jvm.internal.AFwS254S0000000_22
import kotlin.jvm.internal.AwS233S0300000_22
import kotlin.jvm.internal.AwS361S0200000_2
import kotlin.jvm.internal.AwS381S0200000_22
import kotlin.jvm.internal.AwS416S0200000_22
import kotlin.jvm.internal.AwS549S0100000_22
import kotlin.jvm.internal.AwS7S3300000_22
import org.json.JSONObject

/**
 * In-app location permission service, handling permission requests, popups, and precise location logic.
 */
class InAppLocationPermissionService : ILocationBaseServiceForMT {

    var observer: `LocationServiceForPreciseImpl$openInBuildSystemPreciseGuidePopup$5$1`? = null

    val popupHelperLazy = LazyFactory2.create(AFwS200S0000000_22.`get$arr$`(642))

    val popupHelper: DefaultLocationPopup
        get() = popupHelperLazy.value as DefaultLocationPopup

    companion object {
        /**
         * Stored in-app precise state of the current user: 0 unset, 1 off, 2 on.
         */
        @JvmStatic
        fun getInAppPreciseState(): Int {
            return FileUtils3.getSharedPrefs()
                .getInt(
                    StringBuilderUtils.release(
                        StringBuilderUtils.newBuilder().append("in_app_precise_")
                            .append((AccountProxy.userService() as UserService).getCurUserId())
                    ),
                    0
                )
        }

        @JvmStatic
        fun setGpsBannerStatus(context: Context, view: View, function: Function0<*>) {
            val service = ServiceManager.get().getService(ILocationService::class.java)
            service.setBannerVisible(view, true)
            val statusView = service.getBannerStatusView(view) as GpsBannerStatusView
            val status = GpsBannerStatus()
            status.title = context.resources.getString(R.string.jca)
            status.buttonText = context.resources.getString(R.string.jc_)
            status.onButtonClick = AwS361S0200000_2(context, function, 221)
            statusView.setStatus(status)
        }
    }

    override fun getLocationStatusParams(): Map<String, String> {
        val eventMap: HashMap<String, String> = LinkedHashMap()
        if (!LocationPopupManager.isRestrictedMode()) {
            val service = ServiceManager.get().getService(ILocationBaseServiceForMT::class.java)
            val isSystemPrecise = service.hasFineLocationPermission(AppContextHolder7.getContext())
            eventMap["enable_location"] =
                if (PermissionCache.isGranted(arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION))) "1" else "0"
            eventMap["system_is_precise"] = if (isSystemPrecise) "1" else "0"
            eventMap["inapp_is_precise"] =
                if (!ServiceManager.get().getService(ILocationBaseServiceForMT::class.java).isInAppPrecise()) "0" else "1"
            val systemPermission =
                EventMapFactory.boolToFlag(LocationUtils.isSystemLocationEnabled(AppContextHolder7.getContext()))
            eventMap["is_location_system_permission"] = systemPermission ?: "0"
        }
        return eventMap
    }

    override fun isInAppPrecise(): Boolean = getInAppPreciseState() == 2

    override fun setInAppPrecise(enabled: Boolean) {
        val current = isInAppPrecise()
        if (current != enabled) {
            if (PrivacyUtils.isLocationCacheEnabled()) {
                LocationServices.INSTANCE.resetCache()
            }
            InAppPreciseUploadApi.uploadPreciseStatus(if (enabled) 1 else 2)
        }
        LocationServices.INSTANCE.onPreciseStatusChanged()
        FileUtils3.getSharedPrefs()
            .storeInt(
                StringBuilderUtils.release(
                    StringBuilderUtils.newBuilder().append("in_app_precise_")
                        .append((AccountProxy.userService() as UserService).getCurUserId())
                ),
                if (!enabled) 1 else 2
            )
    }

    override fun hasFineLocationPermission(context: Context): Boolean {
        return PermissionCache.isGranted(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION))
    }

    override fun isPreciseToggleOn(context: Context): Boolean {
        return PreciseLocationToggle.enabled
    }

    override fun resetPreciseToggle(context: Context) {
    }

    override fun shouldSkipPermissionRequest(context: Context): Boolean = false

    override fun requestLocationPermissionWithToken(
        activity: Activity,
        fragment: Fragment,
        cert: TokenCert,
        extensionParams: ExtensionParams,
        eventListener: PopupEventListener3
    ) {
        if (PopupManager.hasShowingPopup()) {
            val builder = StringBuilderUtils.newBuilder().append("requestLocationPermission: elementLabel: ")
            val labelPopup = PopupManager.getCurrentPopup()
            val builder1 = builder.append(labelPopup?.elementLabel).append(" triggerId: ")
            val triggerPopup = PopupManager.getCurrentPopup()
            StringBuilderUtils.release(builder1.append(triggerPopup?.triggerId))
            val helper = popupHelper
            val isShowing = PopupManager.hasShowingPopup()
            val elementLabel = PopupManager.getCurrentPopup()?.elementLabel
            val triggerId = PopupManager.getCurrentPopup()?.triggerId
            helper.reportPopupRequest(null, elementLabel, isShowing, triggerId, null)
        }
        val requester = FragmentPermissionRequester(cert, activity, fragment)
        PopupManager.enqueue(
            TokenPermissionPopup(this, activity, cert, eventListener, extensionParams, requester),
            "location",
            PopupTriggerId("local_permission_gps_general")
        )
    }

    override fun getVideoLocationMetadata(str: String): LocationMetadata? {
        val retriever = MediaHelper.createRetriever(str)
        val metadata: LocationMetadata? = try {
            val cert = TokenCert.with("bpea-poi_publish_read_location_metadata")
            cert.auth("uyqw")
            val latLong = UPhoneInfo2.readVideoLocation(retriever, cert)
            if (latLong == null) {
                null
            } else {
                val date = LocationResolver2.extractMetadata(
                    retriever,
                    MediaMetadataRetriever.METADATA_KEY_DATE,
                    CertToken(
                        "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KPmtcYnH3zceiim3NJ/uU+18INCJZmenZtebSvMemP7VtXbQIY0=",
                        null
                    )
                )
                LocationMetadata(latLong[0], latLong[1], ZLocationTime.parse(date))
            }
        } catch (e: Throwable) {
            null
        }
        if (metadata == null) {
            try {
                retriever.release()
            } catch (e: Throwable) {
            }
            return null
        }
        retriever.release()
        return metadata
    }

    override fun getSettingCellClass(): Class<out PowerCell<*>> {
        return LocationServicePreciseSettingCell::class.java
    }

    override fun isInAppPreciseUnset(): Boolean = getInAppPreciseState() == 0

    override fun getGpsBannerHeaderView(
        context: Context,
        fragmentContainer: CommentRecyclerView,
        onRequestPermission: AwS381S0200000_22,
        onPromotePrecise: AwS549S0100000_22,
        closeGpsBanner: AwS549S0100000_22
    ): PopupElementHolder? {
        val service = ServiceManager.get().getService(ILocationService::class.java)
        val isBannerEnabled = service.isGpsBannerEnabled()
        var locationSource: LocationSource? = null
        if (!isBannerEnabled && !service.isPoiAddLocationPreciseV1Group()) {
            return null
        }
        val view = service.createGpsBannerView(context, fragmentContainer)
        val hasInAppFinePermission = hasFineLocationPermission(context)
        val hasSystemCoarsePermission =
            PermissionChecker4.hasPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
        val isPreciseUnset = isInAppPreciseUnset()
        val isPrecise = isInAppPrecise()
        StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("getGpsBannerHeaderView headerView:").append(view))
        if (view != null) {
            StringBuilderUtils.release(
                StringBuilderUtils.newBuilder().append("getGpsBannerHeaderView hasCoarsePermission:")
                    .append(hasSystemCoarsePermission)
            )
            if (!hasSystemCoarsePermission) {
                locationSource = LocationSource.GPS
                service.bindCoarsePermissionBanner(context, view, AwS416S0200000_22(service, onRequestPermission, 157))
            } else {
                var shouldShowPromotePreciseBanner = false
                val defaultShowBanner = isPreciseUnset || !isPrecise || !hasInAppFinePermission
                val cert = TokenCert.with("bpea-poi-search-precise-manual_popup_android")
                if (StatusModel.isEnabled()) {
                    val lsService = pluggableSpi(ILocationServiceForLS::class.java)
                    if (lsService?.checkPreciseLocation(context, cert) == LocationResult.SUCCESS) {
                        shouldShowPromotePreciseBanner = true
                    }
                } else {
                    if (PreciseLocationHelper.isEnabled()) {
                        shouldShowPromotePreciseBanner = PreciseLocationHelper.shouldShowBanner(context, cert)
                    } else {
                        shouldShowPromotePreciseBanner = defaultShowBanner
                    }
                }
                StringBuilderUtils.release(
                    StringBuilderUtils.newBuilder().append("getGpsBannerHeaderView showPreciseBanner:")
                        .append(shouldShowPromotePreciseBanner)
                )
                if (shouldShowPromotePreciseBanner) {
                    StringBuilderUtils.release(
                        StringBuilderUtils.newBuilder()
                            .append("getGpsBannerHeaderView service.isPoiAddLocationPreciseV1Group():")
                            .append(service.isPoiAddLocationPreciseV1Group())
                    )
                    if (!service.isPoiAddLocationPreciseV1Group()) {
                        return null
                    }
                    locationSource = LocationSource.PROMOTE_PRECISE
                    setGpsBannerStatus(context, view, AwS549S0100000_22(onPromotePrecise, 2832))
                } else {
                    closeGpsBanner.invoke()
                }
            }
        }
        return PopupElementHolder(view, locationSource)
    }

    override fun isPreciseBannerShown(): Boolean = false

    @PopupTriggerAnnotation
    override fun requestLocationPermissionWithCert(
        eventName: String,
        pageName: String,
        cert: Cert,
        activity: Activity,
        extensionParams: ExtensionParams,
        callback: PermissionCallback5?,
        isForced: Boolean,
        isRequestPermissionByPage: Boolean
    ) {
        if (!isRequestPermissionByPage && LocationPopupThreshold.INSTANCE.isHitFrequency()) {
            callback?.onFailed(0, "hit frequency")
            return
        }
        if (!LocationPopupManager.isSceneAllowed(eventName, pageName)) {
            callback?.onFailed(0, "this scene is not allow to apply for location permissions")
            return
        }
        val coarseGranted = PermissionChecker4.hasPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION)
        val fineGranted = PermissionChecker4.hasPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION)
        if (!coarseGranted) {
            callback?.onFailed(0, "system conversion popup can't be shown")
            return
        }
        if (fineGranted && callback != null) {
            callback.onGranted()
            return
        }
        if (Build.VERSION.SDK_INT < 31) {
            if (AppLogger2.INSTANCE.getPopupSettings().isPopLayerEnabled("location")) {
                PopupManager.enqueue(
                    FineLocationPermissionRequest(activity, cert, callback),
                    "location",
                    PopupTriggerId("local_permission_gps_general")
                )
                return
            }
            PermissionRequester.INSTANCE.create(activity, cert)
                .permissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                .request(PermissionCallbackAdapter2(callback, 4))
            return
        }
        val canBePrompt = PermissionChecker4.shouldShowRationale(activity, Manifest.permission.ACCESS_FINE_LOCATION, false)
        val requestState = PermissionRequestState()
        System.currentTimeMillis()
        if (AppLogger2.INSTANCE.getPopupSettings().isPopLayerEnabled("location")) {
            PopupManager.enqueue(
                PermissionRequestPopup(
                    activity,
                    cert,
                    requestState,
                    extensionParams,
                    fineGranted,
                    coarseGranted,
                    this,
                    isRequestPermissionByPage,
                    canBePrompt,
                    isForced,
                    callback
                ),
                "location",
                PopupTriggerId("local_permission_gps_general")
            )
            return
        }
        val request = PermissionRequester.INSTANCE.create(activity, cert)
            .permissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val recorder = PermissionRequestRecorder(requestState, extensionParams)
        request.listeners.add(recorder)
        request.request(
            PermissionResultHandler6(
                fineGranted,
                coarseGranted,
                this,
                callback,
                isRequestPermissionByPage,
                canBePrompt,
                activity,
                extensionParams,
                isForced
            )
        )
    }

    override fun requestLocationPermissionPopup(
        activity: Activity,
        fragment: Fragment,
        extensionParams: ExtensionParams,
        eventListener: PopupEventListener3
    ) {
        if (PopupManager.hasShowingPopup()) {
            val builder = StringBuilderUtils.newBuilder().append("requestLocationPermission: elementLabel: ")
            val labelPopup = PopupManager.getCurrentPopup()
            val builder1 = builder.append(labelPopup?.elementLabel).append(" triggerId: ")
            val triggerPopup = PopupManager.getCurrentPopup()
            StringBuilderUtils.release(builder1.append(triggerPopup?.triggerId))
            val helper = popupHelper
            val isShowing = PopupManager.hasShowingPopup()
            val elementLabel = PopupManager.getCurrentPopup()?.elementLabel
            val triggerId = PopupManager.getCurrentPopup()?.triggerId
            helper.reportPopupRequest(null, elementLabel, isShowing, triggerId, null)
        }
        PopupManager.enqueue(
            InAppPermissionPopup(this, activity, eventListener, extensionParams, fragment),
            "location",
            PopupTriggerId("local_permission_gps_general")
        )
    }

    override fun getGpsBannerView(
        context: Context,
        holder: CommentRecyclerView,
        onPromotePrecise: AwS549S0100000_22
    ): View? {
        val view = ServiceManager.get().getService(ILocationService::class.java).createGpsBannerView(context, holder)
        if (view != null) {
            setGpsBannerStatus(context, view, AwS549S0100000_22(onPromotePrecise, 2831))
        }
        return view
    }

    @PopupTriggerAnnotation
    override fun requestPreciseLocationPermission(
        eventName: String,
        pageName: String,
        activity: Activity,
        popupPolicy: KevaPopupPolicy?,
        cert: Cert,
        onSystemGranted: (() -> Unit)?,
        onAppDenied: (() -> Unit)?,
        onSystemDenied: (() -> Unit)?,
        triggerId: String
    ) {
        if (AppLogger2.INSTANCE.getPopupSettings().isPopLayerEnabled("location")) {
            PopupManager.enqueue(
                PrecisePermissionPopup(
                    this, eventName, pageName, activity, cert, triggerId, popupPolicy,
                    onSystemGranted, onSystemDenied, onAppDenied
                ),
                "location",
                PopupTriggerId("local_permission_gps_general")
            )
            return
        }
        if (PreciseDialogSettings.isEnabled()) {
            handleLocationPermissionNewApi(eventName, pageName, activity, cert, onSystemGranted, onSystemDenied, triggerId)
            return
        }
        handleLocationPermissionLegacy(
            eventName, pageName, activity, popupPolicy, cert, onSystemGranted, onAppDenied, onSystemDenied, triggerId
        )
    }

    override fun isPreciseEnabled(): Boolean = true

    override fun uploadInAppPreciseStatus() {
        val lastUploadTime = FileUtils3.getSharedPrefs().getLong("last_upload_inapp_precise_status_ts", 0L)
        // Upload at most once a day
        if (lastUploadTime <= 0L || System.currentTimeMillis() - lastUploadTime > 86400000L) {
            val status = if (isInAppPrecise()) 1 else if (isInAppPreciseUnset()) 0 else 2
            InAppPreciseUploadApi.uploadPreciseStatus(status)
            FileUtils3.getSharedPrefs().storeLong("last_upload_inapp_precise_status_ts", System.currentTimeMillis())
        }
    }

    override fun getImageLocationMetadata(str: String): LocationMetadata? {
        try {
            val exif: ExifInterface? = MediaHelper.createExifInterface(str)
            val latLong = Array(2) { "" }
            if (exif != null) {
                val cert = TokenCert.with("bpea-poi_publish_read_location_metadata")
                cert.auth("uyqw")
                if (ExifLocationReader.readLatLong(exif, latLong, cert)) {
                    val dateTime = LocationResolver2.getAttribute(
                        exif,
                        "DateTime",
                        CertToken(
                            "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KPmtcYnH3zceiim3NJ/uU+18INCJZmenZtebSvMemP7VtXbQIY0=",
                            null
                        )
                    )
                    return LocationMetadata(latLong[0], latLong[1], ZLocationTime.parse(dateTime))
                }
            }
        } catch (e: Throwable) {
        }
        return null
    }

    override fun getRequiredPermissions(): List<String> = listOf(
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION,
    )

    override fun onPermissionResults(grandResults: List<PermissionResult2>) {
        val fineLocationResult = grandResults.firstOrNull {
            it.permission == Manifest.permission.ACCESS_FINE_LOCATION
        }
        setInAppPrecise(if (fineLocationResult != null) fineLocationResult.isGranted() else false)
    }

    override fun getPermissionPopupStyle(): DiffItem {
        return LocationDiffItem(0)
    }

    override fun getGpsBannerTitle(context: Context): CharSequence {
        return context.getString(R.string.q5t)
    }

    override fun isPreciseGuideEnabled(): Boolean = false

    override fun getGpsBannerDesc(context: Context): CharSequence? {
        return PreciseLocationToggle.desc
    }

    override fun toPreciseRequestBody(body: PoiSearchRequestBody): PoiSearchRequestBody {
        val preciseBody = PoiSearchRequestBodyForPrecise(body)
        val service = ServiceManager.get().getService(ILocationBaseServiceForMT::class.java)
        preciseBody.setSystemIsPrecise(if (service.hasFineLocationPermission(AppContextHolder7.getContext())) 1 else 0)
        preciseBody.setInAppIsPrecise(
            if (ServiceManager.get().getService(ILocationBaseServiceForMT::class.java).isInAppPrecise()) 1 else 0
        )
        return preciseBody
    }

    override fun putPreciseStatus(context: Context, eventMap: MutableMap<String, String>) {
        val hasInAppFinePermission = hasFineLocationPermission(context)
        val isPrecise = isInAppPrecise()
        eventMap["system_is_precise"] = if (hasInAppFinePermission) "1" else "0"
        eventMap["inapp_is_precise"] = if (!isPrecise) "0" else "1"
    }

    override fun hasPendingLocationRequest(): Boolean = ZPreciseConfig.value > 0

    override fun shouldShowPreciseGuide(context: Context): Boolean = false

    override fun getGpsBannerActionText(context: Context): String {
        return context.getString(R.string.jc5)
    }

    override fun bindGpsBannerView(view: View) {
        PreciseLocationToggle.bindView(view)
    }

    override fun reportLocationStatus(callback: AFwS254S0000000_22, isPrecise: Boolean) {
        if (LocationPopupManager.isRestrictedMode()) {
            return
        }
        val appContext = AppContextHolder7.getContext()
        val systemIsPrecise = LocationLatencyReporter.isSystemPrecise(appContext)
        val hasFineLocation = PermissionChecker4.hasPermission(appContext, Manifest.permission.ACCESS_FINE_LOCATION)
        callback.invoke(systemIsPrecise)
        val paramsMap: HashMap<String, String> = LinkedHashMap()
        paramsMap["system_is_precise"] = if (hasFineLocation) "1" else "0"
        paramsMap["inapp_is_precise"] = if (!isInAppPrecise()) "0" else "1"
        val hasAppPermission = LocationUtils.hasAppLocationPermission(AppContextHolder7.getContext())
        val isSystemEnabled = LocationUtils.isSystemLocationEnabled(AppContextHolder7.getContext())
        val isOpen = EventMapFactory.boolToFlag(hasAppPermission && isSystemEnabled)
            ?: EventMapFactory.boolToFlag(systemIsPrecise)
            ?: ""
        paramsMap["is_open"] = isOpen
        val appPermission = EventMapFactory.boolToFlag(hasAppPermission)
        paramsMap["is_location_app_permission"] = appPermission ?: "-1"
        val systemPermission = EventMapFactory.boolToFlag(isSystemEnabled)
        paramsMap["is_location_system_permission"] = systemPermission ?: "-1"
        paramsMap["system_popup_available"] = LocationLatencyReporter.isSystemPopupAvailable().toString()
        EventLogger13.logEvent("location_status", paramsMap)
        val nearbyTabEnabled = if (ZLocationGate.INSTANCE.isNearbyTabEnabled()) 1 else 0
        val poiService: IPoiService = ExtraParamsProvider.getPoiService()
        val event = PerfEvent("diff_nearby_tab_config_with_location_config")
        event.setValue(nearbyTabEnabled)
        poiService.onLocationConfigEvent(event)
    }

    /**
     * Initialize the location event listener.
     */
    override fun registerLocationEventListener() {
        BPEAServiceImp.getInstance().addListener(PreciseCertListener(this))
    }

    override fun restoreGpsBanner(context: Context) {
        PreciseLocationToggle.restore(context)
    }

    /**
     * Show the guide that leads the user to the system precise location setting.
     */
    fun showPreciseGuidePopup(
        context: Context,
        eventName: String,
        pageName: String,
        callback: PermissionCallback5?,
        triggerId: String
    ) {
        val oldObserver = observer
        if (oldObserver != null) {
            ProcessLifecycleOwner.get().lifecycle.removeObserver(oldObserver)
            observer = null
        }
        System.currentTimeMillis()
        val builder = ActionDialogBuilder(context)
        builder.title = context.resources.getString(R.string.q5q)
        builder.message = context.resources.getString(R.string.q5m)
        val negativeText = context.resources.getString(R.string.d6_)
        builder.setNegativeButton(CloseGuideAction(context, 4), negativeText, true)
        val positiveText = context.resources.getString(R.string.d6a)
        val openSettings = OpenPreciseSettingsAction(context, eventName, pageName, triggerId, this)
        builder.positiveButton = DialogOptions(openSettings, positiveText, false)
        builder.cancelable = false
        builder.setOnDismissListener(AwS233S0300000_22(context, callback, this, 49))
        val dialog = AlertDialogShower(builder)
        val newObserver = `LocationServiceForPreciseImpl$openInBuildSystemPreciseGuidePopup$5$1`(
            context,
            this,
            eventName,
            pageName,
            triggerId,
            dialog
        )
        observer = newObserver
        ProcessLifecycleOwner.get().lifecycle.addObserver(newObserver)
        val params = JSONObject()
        JsonConverter2.putSafely(params, "enter_from", eventName)
        JsonConverter2.putSafely(params, "enter_method", pageName)
        JsonConverter2.putSafely(params, "previous_page", triggerId)
        EventLogger13.logJsonEvent("precise_location_permission_popup", params)
        dialog.show()
    }

    /**
     * Check location permission and, once fine location is granted, ask for in-app precise location.
     */
    fun handleLocationPermissionLegacy(
        eventName: String,
        pageName: String,
        activity: Activity,
        popupPolicy: KevaPopupPolicy?,
        cert: Cert,
        onSystemGranted: (() -> Unit)?,
        onAppDenied: (() -> Unit)?,
        onSystemDenied: (() -> Unit)?,
        triggerId: String
    ) {
        if (popupPolicy != null && popupPolicy.isBlocked()) {
            onSystemDenied?.invoke()
            return
        }
        val preciseAllowed = Build.VERSION.SDK_INT >= 31
        val isFine = hasFineLocationPermission(activity)
        if (preciseAllowed) {
            if (isFine) {
                if (!isInAppPrecise()) {
                    showPrecisePermissionDialog(eventName, triggerId, pageName, activity, popupPolicy, onSystemGranted, onAppDenied)
                    return
                }
                if (isInAppPrecise()) {
                    onSystemGranted?.invoke()
                    return
                }
            }
            onSystemDenied?.invoke()
        } else {
            val coarseGranted = PermissionChecker4.hasPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION)
            if (isFine && isInAppPrecise() && onSystemGranted != null) {
                onSystemGranted.invoke()
            }
            if (!coarseGranted) {
                onSystemDenied?.invoke()
            } else {
                if (!isFine) {
                    PermissionRequester.INSTANCE.create(activity, cert)
                        .permissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                        .request(
                            LegacyPermissionResultHandler(
                                this, eventName, triggerId, pageName, activity, popupPolicy, onSystemGranted, onAppDenied
                            )
                        )
                    return
                }
                if (!isInAppPrecise()) {
                    showPrecisePermissionDialog(eventName, triggerId, pageName, activity, popupPolicy, onSystemGranted, onAppDenied)
                }
            }
        }
    }

    /**
     * Same flow as [handleLocationPermissionLegacy], asking for precise location with the custom prompt dialog.
     */
    fun handleLocationPermissionNewApi(
        eventName: String,
        pageName: String,
        activity: Activity,
        cert: Cert,
        onSystemGranted: (() -> Unit)?,
        onSystemDenied: (() -> Unit)?,
        triggerId: String
    ) {
        val preciseAllowed = Build.VERSION.SDK_INT >= 31
        val isFine = hasFineLocationPermission(activity)
        if (preciseAllowed) {
            if (isFine) {
                if (!isInAppPrecise()) {
                    showPermissionPromptDialog(eventName, triggerId, pageName, activity, onSystemGranted)
                    return
                }
                if (isInAppPrecise()) {
                    onSystemGranted?.invoke()
                    return
                }
            }
            onSystemDenied?.invoke()
        } else {
            val coarseGranted = PermissionChecker4.hasPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION)
            if (isFine && isInAppPrecise() && onSystemGranted != null) {
                onSystemGranted.invoke()
            }
            if (!coarseGranted) {
                onSystemDenied?.invoke()
            } else {
                if (!isFine) {
                    PermissionRequester.INSTANCE.create(activity, cert)
                        .permissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                        .request(PromptPermissionResultHandler(activity, this, eventName, triggerId, pageName, onSystemGranted))
                    return
                }
                if (!isInAppPrecise()) {
                    showPermissionPromptDialog(eventName, triggerId, pageName, activity, onSystemGranted)
                }
            }
        }
    }

    /**
     * Show precise location permission dialog.
     */
    fun showPrecisePermissionDialog(
        eventName: String,
        triggerId: String,
        pageName: String,
        activity: Activity,
        popupPolicy: KevaPopupPolicy?,
        onSystemGranted: (() -> Unit)?,
        onCancelled: (() -> Unit)?
    ) {
        popupPolicy?.setShown(true)
        LocationPermissionHelper.logPopupShow(eventName, triggerId, pageName)
        val builder = AlertDialogBuilder(activity)
        builder.setTitle(R.string.q5q)
        builder.setMessage(R.string.q5p)
        builder.cancelable = false
        DialogUtils.setActions(
            builder,
            PreciseDialogActions(activity, this, onSystemGranted, eventName, triggerId, pageName, onCancelled)
        )
        AlertDialogWrapper(builder).show()
    }

    /**
     * Show the precise location prompt with its custom layout.
     */
    fun showPermissionPromptDialog(
        eventName: String,
        triggerId: String,
        pageName: String,
        activity: Activity,
        onGranted: (() -> Unit)?
    ) {
        LocationPermissionHelper.logPopupShow(eventName, triggerId, pageName)
        val dialogView = LayoutInflaterHelper.inflate(LayoutInflaterHelper.from(activity), R.layout.dob, null, false)
        val builder = AlertDialogBuilder(activity)
        builder.cancelable = false
        ViewExtensions.setContentView(builder, dialogView)
        DialogUtils.setActions(builder, AwS7S3300000_22(activity, this, eventName, triggerId, pageName, onGranted, 1))
        AlertDialogWrapper(builder).show()
    }
}
