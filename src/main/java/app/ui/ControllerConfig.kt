/*
 * Holds the settings for a location and consent controller as an immutable value. The constructor
 * accepts concrete adapters such as LocationSettingAdapter and stores them under wider interface
 * or function types. toString, hashCode and equals are defined explicitly over all twenty-three
 * properties, which gives the class data-class-like value semantics. Any property added must be
 * added to all three methods, or equal configs could hash differently.
 */
package app.ui

import android.app.Activity
import android.content.Context
import com.bytedance.bpea.basics.Cert
import com.bytedance.bpea.cert.token.TokenCert
import com.google.gson.n

/**
 * userRegionGetter and preInitChecker are the only nullable inputs; a null one hashes as 0 and
 * equals only another null.
 */
class ControllerConfig(
    val gson: n,
    val context: Context,
    val enableConsent: Boolean,
    val maxAccuracyLevel: Int,
    val enableFrequencyCtrl: Boolean,
    val enableTokenCheck: Boolean,
    val probabilityEnabled: Boolean,
    val permissionDialogClickOutsideCancelDelay: Long,
    inAppPreciseModeProvider: LocationSettingAdapter,
    activityGetter: CurrentActivityGetter,
    uidGetter: UidProvider,
    requester: DefaultConsentRequester,
    val networkConfig: NetworkConfigSpec,
    userRegionGetter: UserRegionGetter?,
    val fineRegions: Set<String>,
    val coarseRegions: Set<String>,
    val blockedRegions: Set<String>,
    val sdkMonitorConfig: SdkMonitorConfig,
    inAppPromoteCert: TokenCert,
    defaultSystemPromoteDialogMaker: DefaultSystemPromoteDialogMaker,
    defaultInAppPromoteDialogMaker: DefaultInAppPromoteDialogMaker,
    defaultSystemDialogMaker: DefaultSystemDialogMaker,
    val preInitChecker: Function0<Boolean>?
) {
    /**
     * Each plain constructor parameter becomes a property of its interface type. The stored object
     * is the same instance that was passed in; only its declared type is wider.
     */
    val inAppPreciseModeProvider: InAppPreciseModeProvider = inAppPreciseModeProvider
    /**
     * CurrentActivityGetter, UidProvider and UserRegionGetter must therefore implement Function0
     * returning Activity or String.
     */
    val activityGetter: Function0<Activity> = activityGetter
    val uidGetter: Function0<String> = uidGetter
    val requester: ConsentRequester = requester
    val userRegionGetter: Function0<String>? = userRegionGetter
    val inAppPromoteCert: Cert = inAppPromoteCert
    val defaultSystemPromoteDialogMaker: DialogMaker = defaultSystemPromoteDialogMaker
    val defaultInAppPromoteDialogMaker: DialogMaker = defaultInAppPromoteDialogMaker
    val defaultSystemDialogMaker: DialogMaker = defaultSystemDialogMaker

    /**
     * Prints every property, including context, and labels gson as json.
     */
    override fun toString(): String = "ControllerConfig(json=$gson, context=$context, enableConsent=$enableConsent, maxAccuracyLevel=$maxAccuracyLevel, enableFrequencyCtrl=$enableFrequencyCtrl, enableTokenCheck=$enableTokenCheck, probabilityEnabled=$probabilityEnabled, permissionDialogClickOutsideCancelDelay=$permissionDialogClickOutsideCancelDelay, inAppPreciseModeProvider=$inAppPreciseModeProvider, activityGetter=$activityGetter, uidGetter=$uidGetter, requester=$requester, networkConfig=$networkConfig, userRegionGetter=$userRegionGetter, fineRegions=$fineRegions, coarseRegions=$coarseRegions, blockedRegions=$blockedRegions, sdkMonitorConfig=$sdkMonitorConfig, inAppPromoteCert=$inAppPromoteCert, defaultSystemPromoteDialogMaker=$defaultSystemPromoteDialogMaker, defaultInAppPromoteDialogMaker=$defaultInAppPromoteDialogMaker, defaultSystemDialogMaker=$defaultSystemDialogMaker, preInitChecker=$preInitChecker)"
    /**
     * Folds the properties in constructor order as h = h * 31 + next, with Int overflow wrapping.
     * Booleans contribute 1231 or 1237, maxAccuracyLevel contributes its own value, and a null
     * getter or checker contributes 0. Example: starting from gson's hash g, the next step gives g
     * * 31 + the context's hash.
     */
    override fun hashCode(): Int = (((((((((((((((((((((gson.hashCode() * 31 + context.hashCode()) * 31 + enableConsent.hashCode()) * 31 + maxAccuracyLevel) * 31 + enableFrequencyCtrl.hashCode()) * 31 + enableTokenCheck.hashCode()) * 31 + probabilityEnabled.hashCode()) * 31 + permissionDialogClickOutsideCancelDelay.hashCode()) * 31 + inAppPreciseModeProvider.hashCode()) * 31 + activityGetter.hashCode()) * 31 + uidGetter.hashCode()) * 31 + requester.hashCode()) * 31 + networkConfig.hashCode()) * 31 + (if (userRegionGetter == null) 0 else userRegionGetter.hashCode())) * 31 + fineRegions.hashCode()) * 31 + coarseRegions.hashCode()) * 31 + blockedRegions.hashCode()) * 31 + sdkMonitorConfig.hashCode()) * 31 + inAppPromoteCert.hashCode()) * 31 + defaultSystemPromoteDialogMaker.hashCode()) * 31 + defaultInAppPromoteDialogMaker.hashCode()) * 31 + defaultSystemDialogMaker.hashCode()) * 31 + (if (preInitChecker == null) 0 else preInitChecker.hashCode())
    /**
     * Compares the same properties in the same order as hashCode. The region Sets compare by
     * content, while getters, requester, cert and dialog makers use their own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ControllerConfig) return false
        if (gson != other.gson) return false
        if (context != other.context) return false
        if (enableConsent != other.enableConsent) return false
        if (maxAccuracyLevel != other.maxAccuracyLevel) return false
        if (enableFrequencyCtrl != other.enableFrequencyCtrl) return false
        if (enableTokenCheck != other.enableTokenCheck) return false
        if (probabilityEnabled != other.probabilityEnabled) return false
        if (permissionDialogClickOutsideCancelDelay != other.permissionDialogClickOutsideCancelDelay) return false
        if (inAppPreciseModeProvider != other.inAppPreciseModeProvider) return false
        if (activityGetter != other.activityGetter) return false
        if (uidGetter != other.uidGetter) return false
        if (requester != other.requester) return false
        if (networkConfig != other.networkConfig) return false
        if (userRegionGetter != other.userRegionGetter) return false
        if (fineRegions != other.fineRegions) return false
        if (coarseRegions != other.coarseRegions) return false
        if (blockedRegions != other.blockedRegions) return false
        if (sdkMonitorConfig != other.sdkMonitorConfig) return false
        if (inAppPromoteCert != other.inAppPromoteCert) return false
        if (defaultSystemPromoteDialogMaker != other.defaultSystemPromoteDialogMaker) return false
        if (defaultInAppPromoteDialogMaker != other.defaultInAppPromoteDialogMaker) return false
        if (defaultSystemDialogMaker != other.defaultSystemDialogMaker) return false
        if (preInitChecker != other.preInitChecker) return false
        return true
    }
}
