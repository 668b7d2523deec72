/*
 * Holds the mutable context that mall entry steps read and rewrite;
 * DefaultMallEntryStrategy.prepare, for one, replaces schemas, routerUri, the landing deeplink,
 * the page type and the delay in place. Its equals, hashCode and toString are written by hand and
 * cover all 37 constructor properties in declaration order. Both equals and hashCode read var
 * fields, so an instance's hash changes whenever a step mutates it. An instance kept in a
 * hash-based set or map is therefore found only while its fields match what they were when it was
 * added.
 */
package app.ui

import android.net.Uri
import com.ss.android.ugc.aweme.ecommerce.ug.common.model.DiversionTargetResCfg

/**
 * 入口参数 — 进入商城流程中各步骤共享并修改的上下文。
 */
class MallEntryParams(
    val isFallback: Boolean = false,
    val mallEnterType: EntryType = EntryType.CLICK_TAB,
    val mallPosition: MallPosition = MallPosition.NON,
    var enterMethod: String? = null,
    val enterFromType: Int? = null,
    var previousPage: String? = null,
    var shopTabIndex: String = "",
    val vsaData: Map<String, String>? = null,
    var routerUri: Uri? = null,
    var mallRouteSchema: String? = null,
    var mallSchema: String? = null,
    var sourceBtmToken: String? = null,
    var landingDeeplink: String? = null,
    var diversionConfigJsonStr: String? = null,
    var mallExtraInfo: String? = null,
    var diversionParams: String? = null,
    var diversionParamsExtraInfo: String? = null,
    var backButtonConfig: String? = null,
    var plpCacheKey: String? = null,
    var mallOrLanding: String? = null,
    var shopTabUIStatus: BadgeTracker = BadgeTracker.DEFAULT,
    var handleOnUISubStage: HandleOnUiSubStage = HandleOnUiSubStage.DEFAULT,
    var clickTabTime: String? = null,
    var mallTabClickSource: MallTabClickSource = MallTabClickSource.NATURE,
    var lastMallInternalEntryData: LastMallInternalEntryData? = null,
    var oldBackButtonConfigBean: DiversionTargetResCfg? = null,
    var landingPageSchema: String? = null,
    var landingPageSchemaFrom: LandingSchemaFrom? = null,
    var diversionFinishData: Map<String, String>? = null,
    var mallLandingPageType: MallLandingPageType? = null,
    var delayLoadHomepageDuration: Int? = null,
    var disableAlreadyInMallEnterPageAndTdi: String? = null,
    var initTime: String = System.currentTimeMillis().toString(),
    var mallRouteParams: Map<String, Any>? = null,
    var inMallRouteOpening: Boolean = false,
    var needSendRouteEvent: Boolean = false,
    var landingUUID: String? = null,
) {

    // Two instances built with identical arguments are still unequal when their initTime defaults
    // differ, because initTime is the construction time in milliseconds unless passed or
    // reassigned.
    override fun equals(other: Any?): Boolean {
        // The same reference is equal at once, without comparing fields.
        if (this === other) return true
        // Null and any other type are unequal.
        if (other !is MallEntryParams) return false
        // Each property is compared with ==, so two nulls match. Maps compare by entries and Uri
        // by its own equals. lastMallInternalEntryData and oldBackButtonConfigBean compare by
        // whatever equals their types define. The && chain stops at the first mismatch.
        return isFallback == other.isFallback &&
            mallEnterType == other.mallEnterType &&
            mallPosition == other.mallPosition &&
            enterMethod == other.enterMethod &&
            enterFromType == other.enterFromType &&
            previousPage == other.previousPage &&
            shopTabIndex == other.shopTabIndex &&
            vsaData == other.vsaData &&
            routerUri == other.routerUri &&
            mallRouteSchema == other.mallRouteSchema &&
            mallSchema == other.mallSchema &&
            sourceBtmToken == other.sourceBtmToken &&
            landingDeeplink == other.landingDeeplink &&
            diversionConfigJsonStr == other.diversionConfigJsonStr &&
            mallExtraInfo == other.mallExtraInfo &&
            diversionParams == other.diversionParams &&
            diversionParamsExtraInfo == other.diversionParamsExtraInfo &&
            backButtonConfig == other.backButtonConfig &&
            plpCacheKey == other.plpCacheKey &&
            mallOrLanding == other.mallOrLanding &&
            shopTabUIStatus == other.shopTabUIStatus &&
            handleOnUISubStage == other.handleOnUISubStage &&
            clickTabTime == other.clickTabTime &&
            mallTabClickSource == other.mallTabClickSource &&
            lastMallInternalEntryData == other.lastMallInternalEntryData &&
            oldBackButtonConfigBean == other.oldBackButtonConfigBean &&
            landingPageSchema == other.landingPageSchema &&
            landingPageSchemaFrom == other.landingPageSchemaFrom &&
            diversionFinishData == other.diversionFinishData &&
            mallLandingPageType == other.mallLandingPageType &&
            delayLoadHomepageDuration == other.delayLoadHomepageDuration &&
            disableAlreadyInMallEnterPageAndTdi == other.disableAlreadyInMallEnterPageAndTdi &&
            initTime == other.initTime &&
            mallRouteParams == other.mallRouteParams &&
            inMallRouteOpening == other.inMallRouteOpening &&
            needSendRouteEvent == other.needSendRouteEvent &&
            landingUUID == other.landingUUID
    }

    // Folds the same properties as equals, in the same order, so equal instances always give equal
    // hashes; keep both lists in step when adding a property.
    override fun hashCode(): Int {
        // Boolean hashes are 1231 for true and 1237 for false. isFallback = false starts at 1237,
        // and the next line gives 31 * 1237 = 38347 plus mallEnterType's hash.
        var result = isFallback.hashCode()
        // Int multiplication wraps on overflow without error; only agreement with equals matters,
        // not the size of the value.
        result = 31 * result + mallEnterType.hashCode()
        result = 31 * result + mallPosition.hashCode()
        // A null nullable field adds 0. Any field whose own hash is 0 collides with null, and
        // equals still tells the two apart.
        result = 31 * result + (enterMethod?.hashCode() ?: 0)
        result = 31 * result + (enterFromType?.hashCode() ?: 0)
        result = 31 * result + (previousPage?.hashCode() ?: 0)
        // shopTabIndex is non-null with a default, so it is hashed directly.
        result = 31 * result + shopTabIndex.hashCode()
        result = 31 * result + (vsaData?.hashCode() ?: 0)
        // routerUri is a var that prepare re-parses from the new route schema, which changes this
        // hash after the call.
        result = 31 * result + (routerUri?.hashCode() ?: 0)
        result = 31 * result + (mallRouteSchema?.hashCode() ?: 0)
        result = 31 * result + (mallSchema?.hashCode() ?: 0)
        result = 31 * result + (sourceBtmToken?.hashCode() ?: 0)
        result = 31 * result + (landingDeeplink?.hashCode() ?: 0)
        result = 31 * result + (diversionConfigJsonStr?.hashCode() ?: 0)
        result = 31 * result + (mallExtraInfo?.hashCode() ?: 0)
        result = 31 * result + (diversionParams?.hashCode() ?: 0)
        result = 31 * result + (diversionParamsExtraInfo?.hashCode() ?: 0)
        result = 31 * result + (backButtonConfig?.hashCode() ?: 0)
        result = 31 * result + (plpCacheKey?.hashCode() ?: 0)
        result = 31 * result + (mallOrLanding?.hashCode() ?: 0)
        // shopTabUIStatus and handleOnUISubStage are non-null with defaults, so they need no null
        // fallback.
        result = 31 * result + shopTabUIStatus.hashCode()
        result = 31 * result + handleOnUISubStage.hashCode()
        result = 31 * result + (clickTabTime?.hashCode() ?: 0)
        result = 31 * result + mallTabClickSource.hashCode()
        result = 31 * result + (lastMallInternalEntryData?.hashCode() ?: 0)
        result = 31 * result + (oldBackButtonConfigBean?.hashCode() ?: 0)
        result = 31 * result + (landingPageSchema?.hashCode() ?: 0)
        result = 31 * result + (landingPageSchemaFrom?.hashCode() ?: 0)
        result = 31 * result + (diversionFinishData?.hashCode() ?: 0)
        result = 31 * result + (mallLandingPageType?.hashCode() ?: 0)
        result = 31 * result + (delayLoadHomepageDuration?.hashCode() ?: 0)
        result = 31 * result + (disableAlreadyInMallEnterPageAndTdi?.hashCode() ?: 0)
        // initTime always holds a value, so each instance's hash depends on its creation
        // millisecond unless initTime is reassigned.
        result = 31 * result + initTime.hashCode()
        result = 31 * result + (mallRouteParams?.hashCode() ?: 0)
        // inMallRouteOpening and needSendRouteEvent add 1231 or 1237 each, like isFallback.
        result = 31 * result + inMallRouteOpening.hashCode()
        result = 31 * result + needSendRouteEvent.hashCode()
        result = 31 * result + (landingUUID?.hashCode() ?: 0)
        // Instances that equals treats as equal end with the same result.
        return result
    }

    // Prints every property in constructor order, and nulls appear as the text null.
    override fun toString(): String {
        // The output begins with EcMallEntryParams, not this class's own name. Maps and
        // diversionConfigJsonStr are printed in full, so the string can grow large.
        return "EcMallEntryParams(" +
            "isFallback=$isFallback, " +
            "mallEnterType=$mallEnterType, " +
            "mallPosition=$mallPosition, " +
            "enterMethod=$enterMethod, " +
            "enterFromType=$enterFromType, " +
            "previousPage=$previousPage, " +
            "shopTabIndex=$shopTabIndex, " +
            "vsaData=$vsaData, " +
            "routerUri=$routerUri, " +
            "mallRouteSchema=$mallRouteSchema, " +
            "mallSchema=$mallSchema, " +
            "sourceBtmToken=$sourceBtmToken, " +
            "landingDeeplink=$landingDeeplink, " +
            "diversionConfigJsonStr=$diversionConfigJsonStr, " +
            "mallExtraInfo=$mallExtraInfo, " +
            "diversionParams=$diversionParams, " +
            "diversionParamsExtraInfo=$diversionParamsExtraInfo, " +
            "backButtonConfig=$backButtonConfig, " +
            "plpCacheKey=$plpCacheKey, " +
            "mallOrLanding=$mallOrLanding, " +
            "shopTabUIStatus=$shopTabUIStatus, " +
            "handleOnUISubStage=$handleOnUISubStage, " +
            "clickTabTime=$clickTabTime, " +
            "mallTabClickSource=$mallTabClickSource, " +
            "lastMallInternalEntryData=$lastMallInternalEntryData, " +
            "oldBackButtonConfigBean=$oldBackButtonConfigBean, " +
            "landingPageSchema=$landingPageSchema, " +
            "landingPageSchemaFrom=$landingPageSchemaFrom, " +
            "diversionFinishData=$diversionFinishData, " +
            "mallLandingPageType=$mallLandingPageType, " +
            "delayLoadHomepageDuration=$delayLoadHomepageDuration, " +
            "disableAlreadyInMallEnterPageAndTdi=$disableAlreadyInMallEnterPageAndTdi, " +
            "initTime=$initTime, " +
            "mallRouteParams=$mallRouteParams, " +
            "inMallRouteOpening=$inMallRouteOpening, " +
            "needSendRouteEvent=$needSendRouteEvent, " +
            "landingUUID=$landingUUID" +
            ")"
    }
}
