/*
 * Holds mutable timing and error state for one playback page: a report flag, a render result, the
 * previous page, error details, and nullable millisecond-style timestamps for stages from routing
 * through view load, schema parsing, network, rendering and media start to the page going
 * invisible. Each timestamp stays null until something assigns it. Equality and hashing compare
 * every field by value, so two beans match only when every stage and error field matches.
 */
package app.ui

class PlaybackPerfBean {
    var hasReport:Boolean=false
    var pageRenderResult=0
    var rdPreviousPage:String?=null
    /**
     * The three error fields are volatile, so a write from one thread is seen by reads on other
     * threads; the remaining fields have no such visibility guarantee.
     */
    @Volatile
    var errorDomain:String?=null
    @Volatile
    var errorCode:Int?=null
    @Volatile
    var errorMsg:String?=null
    val networkType:String?=null
    var contentId:String?=null
    /**
     * A null timestamp means that stage has not been recorded, and it compares equal only to
     * another null.
     */
    var tRouterStart:Long?=null
    var tViewDidLoadStart:Long?=null
    var tViewDidLoadEnd:Long?=null
    var tParseSchemaStart:Long?=null
    var tParseSchemaEnd:Long?=null
    var tNetStart:Long?=null
    var tNetAsyncEnd:Long?=null
    var tNetEnd:Long?=null
    val tPageRenderStart:Long?=null
    var tMediaPlayStart:Long?=null
    var tMediaFirstFrame:Long?=null
    var tPageInvisible:Long?=null
    /**
     * Every field, including the two read-only ones, must match for two beans to be equal; this
     * must stay consistent with hashCode below.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlaybackPerfBean) return false
        if (hasReport != other.hasReport) return false
        if (pageRenderResult != other.pageRenderResult) return false
        if (rdPreviousPage != other.rdPreviousPage) return false
        if (errorDomain != other.errorDomain) return false
        if (errorCode != other.errorCode) return false
        if (errorMsg != other.errorMsg) return false
        if (networkType != other.networkType) return false
        if (contentId != other.contentId) return false
        if (tRouterStart != other.tRouterStart) return false
        if (tViewDidLoadStart != other.tViewDidLoadStart) return false
        if (tViewDidLoadEnd != other.tViewDidLoadEnd) return false
        if (tParseSchemaStart != other.tParseSchemaStart) return false
        if (tParseSchemaEnd != other.tParseSchemaEnd) return false
        if (tNetStart != other.tNetStart) return false
        if (tNetAsyncEnd != other.tNetAsyncEnd) return false
        if (tNetEnd != other.tNetEnd) return false
        if (tPageRenderStart != other.tPageRenderStart) return false
        if (tMediaPlayStart != other.tMediaPlayStart) return false
        if (tMediaFirstFrame != other.tMediaFirstFrame) return false
        if (tPageInvisible != other.tPageInvisible) return false
        return true
    }

    /**
     * Combines fields in declaration order with multiplier 31, counting null as 0; for example
     * hasReport false (Boolean hash 1237), pageRenderResult 2 and all else null gives 1237*31+2 =
     * 38349, then each later null step only multiplies by 31. Because most fields are mutable,
     * changing one after the bean is stored as a hash key makes that entry unfindable.
     */
    override fun hashCode(): Int {
        var result = hasReport.hashCode()
        result = 31 * result + pageRenderResult
        result = 31 * result + (rdPreviousPage?.hashCode() ?: 0)
        result = 31 * result + (errorDomain?.hashCode() ?: 0)
        result = 31 * result + (errorCode?.hashCode() ?: 0)
        result = 31 * result + (errorMsg?.hashCode() ?: 0)
        result = 31 * result + (networkType?.hashCode() ?: 0)
        result = 31 * result + (contentId?.hashCode() ?: 0)
        result = 31 * result + (tRouterStart?.hashCode() ?: 0)
        result = 31 * result + (tViewDidLoadStart?.hashCode() ?: 0)
        result = 31 * result + (tViewDidLoadEnd?.hashCode() ?: 0)
        result = 31 * result + (tParseSchemaStart?.hashCode() ?: 0)
        result = 31 * result + (tParseSchemaEnd?.hashCode() ?: 0)
        result = 31 * result + (tNetStart?.hashCode() ?: 0)
        result = 31 * result + (tNetAsyncEnd?.hashCode() ?: 0)
        result = 31 * result + (tNetEnd?.hashCode() ?: 0)
        result = 31 * result + (tPageRenderStart?.hashCode() ?: 0)
        result = 31 * result + (tMediaPlayStart?.hashCode() ?: 0)
        result = 31 * result + (tMediaFirstFrame?.hashCode() ?: 0)
        result = 31 * result + (tPageInvisible?.hashCode() ?: 0)
        return result
    }

    /**
     * The printed prefix differs from the class name, so log searches must use that prefix.
     */
    override fun toString(): String {
        return "ECLivePlaybackPerfBean(hasReport=$hasReport, pageRenderResult=$pageRenderResult, rdPreviousPage=$rdPreviousPage, errorDomain=$errorDomain, errorCode=$errorCode, errorMsg=$errorMsg, networkType=$networkType, contentId=$contentId, tRouterStart=$tRouterStart, tViewDidLoadStart=$tViewDidLoadStart, tViewDidLoadEnd=$tViewDidLoadEnd, tParseSchemaStart=$tParseSchemaStart, tParseSchemaEnd=$tParseSchemaEnd, tNetStart=$tNetStart, tNetAsyncEnd=$tNetAsyncEnd, tNetEnd=$tNetEnd, tPageRenderStart=$tPageRenderStart, tMediaPlayStart=$tMediaPlayStart, tMediaFirstFrame=$tMediaFirstFrame, tPageInvisible=$tPageInvisible)"
    }

}
