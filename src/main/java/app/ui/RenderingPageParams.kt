/*
 * Holds the tracking state of one page. Its constructor fields fix the page identity, start time,
 * allowed business scenes, API requests and threshold, while mutable fields record progress: the
 * subpage, the end time, the slide flag, the end type and the image requests that
 * ImageRequestRecorder appends. The helper methods derive timing from those lists, giving an API
 * end time only after every API request has finished and a meaningful end only after every image
 * request has finished. equals and hashCode cover every field, including the mutable ones, so the
 * hash changes as the page progresses.
 */
package app.ui

class RenderingPageParams(
    val pageName: PageType,
    val meaningfulRenderedParams: Map<String, Any>,
    val pageStartTimestamp: Long,
    val ecBizScenes: Set<String>,
    val apiRequests: List<RequestData>,
    val meaningfulRenderedKeysToCopy: List<String>,
    //图片请求晚于接口最晚结束时间超过此阈值时，不做记录
    val timeThreshold: Long
) {
    /**
     * Stays null until it is set, and it takes part in equality.
     */
    var subpageName: String? = null
    /**
     * Starts at 0 until the page end is stored.
     */
    var pageEndTimestamp: Long = 0
    /**
     * Appended in start order, with at most one entry per path, because the recorder skips paths
     * it has already stored.
     */
    val imageRequests = ArrayList<RequestData>()
    /**
     * Set to true when a slide event arrives for this page.
     */
    var hasSlided: Boolean = false
    var endType: PageEndType? = null

    /**
     * 获取所有接口的最晚请求结束时间，用于和图片同步
     */
    fun getLatestApiEndTime(): Long? {
        // For example, requests ending at 1200 and 1500 give 1500, but if one is still running the
        // result is null. A finished request with no end time counts as 0.
        return if (allRequestsFinished()) {
            // With no API requests, all() is true and maxOfOrNull returns null.
            apiRequests.maxOfOrNull { it.endTimestamp ?: 0 }
        } else {
            null
        }
    }

    fun getLatestImageRequestTime(): Long? {
        // This reads imageRequests. It returns the start of the last request in list order that has
        // one; requests are added as they start, so that is the latest start.
        return imageRequests.mapNotNull {
            it.startTimestamp
        }.lastOrNull()
    }

    fun getLatestMeaningfulEnd(): Long? {
        // With image ends of 800 and 950 and a third image still STARTED, the result is null, and
        // once the third finishes at 900 it is 950. An empty list also gives null.
        return if (imageRequests.all { it.status.isFinished() }) {
            imageRequests.maxOfOrNull {
                it.endTimestamp ?: 0
            }
        } else {
            null
        }
    }

    /**
     * Returns true when there are no API requests, because all() is vacuously true on an empty
     * list.
     */
    fun allRequestsFinished(): Boolean {
        return apiRequests.all {
            it.status.isFinished()
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RenderingPageParams) return false

        if (pageName != other.pageName) return false
        if (subpageName != other.subpageName) return false
        if (meaningfulRenderedParams != other.meaningfulRenderedParams) return false
        if (pageStartTimestamp != other.pageStartTimestamp) return false
        if (pageEndTimestamp != other.pageEndTimestamp) return false
        if (ecBizScenes != other.ecBizScenes) return false
        if (apiRequests != other.apiRequests) return false
        if (imageRequests != other.imageRequests) return false
        if (meaningfulRenderedKeysToCopy != other.meaningfulRenderedKeysToCopy) return false
        if (timeThreshold != other.timeThreshold) return false
        if (hasSlided != other.hasSlided) return false

        return endType == other.endType
    }

    /**
     * Mixes the same fields as equals with a multiplier of 31, so any change to a mutable field or
     * to imageRequests changes the hash.
     */
    override fun hashCode(): Int {
        var result = pageName.hashCode()
        result = 31 * result + (subpageName?.hashCode() ?: 0)
        result = 31 * result + meaningfulRenderedParams.hashCode()
        result = 31 * result + pageStartTimestamp.hashCode()
        result = 31 * result + pageEndTimestamp.hashCode()
        result = 31 * result + ecBizScenes.hashCode()
        result = 31 * result + apiRequests.hashCode()
        result = 31 * result + imageRequests.hashCode()
        result = 31 * result + meaningfulRenderedKeysToCopy.hashCode()
        result = 31 * result + timeThreshold.hashCode()
        result = 31 * result + hasSlided.hashCode()
        result = 31 * result + (endType?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "RenderingPageParams(pageName=$pageName, subpageName=$subpageName, " +
            "meaningfulRenderedParams=$meaningfulRenderedParams, pageStartTimestamp=$pageStartTimestamp, " +
            "pageEndTimestamp=$pageEndTimestamp, ecBizScenes=$ecBizScenes, apiRequests=$apiRequests, " +
            "imageRequests=$imageRequests, meaningfulRenderedKeysToCopy=$meaningfulRenderedKeysToCopy, " +
            "timeThreshold=$timeThreshold, hasSlided=$hasSlided, endType=$endType)"
    }
}
