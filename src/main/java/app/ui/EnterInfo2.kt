/*
 * Serializable bundle of parameters describing how the fan group list is opened: entry source,
 * sizing, business filters, page style, caching and logging extras. Every field has a default, so
 * callers pass only what differs. Two helpers classify pageStyle against SelectStyle values.
 */
package app.ui

import java.io.Serializable

/**
 * clickTimeStamp defaults to the time of construction, and data class equality includes it. Two
 * otherwise default instances built in different milliseconds are therefore unequal.
 */
data class EnterInfo2(
    val enterFrom:String = "",
    val enterMethod:String = "",
    val isFullScreen:Int = 1,
    val defaultGroupName:String="",
    val businessType:Int = AccessCriteriaType.UNKNOWN.value,
    val excludeBusinessType:Int = AccessCriteriaType.UNKNOWN.value,
    val panelHeight:Int? = null,
    val createChatLandingPage:Int = ChatRoomType.CHAT_ROOM.value,
    val scene:Int = SceneType3.DEFAULT.value,
    val trafficType:String = "",
    val disableMask:Int = 0,
    val hideGroupListTitleText:Boolean = false,
    val enableClickSelectGroup:Boolean = false,
    val pageStyle:Int = SelectStyle.DEFAULT.value,
    val clickTimeStamp:Long =System.currentTimeMillis(),
    val useLocalCache:Boolean = false,
    val useOldFanGroupList:Boolean = false,
    val inviteTypeList: List<Int>? = null,
    val timeRange: Int? = null,
    val followLogParams:Map<String,String>? = null,

    val joinGroupSource: JoinGroupSource? = null,

    ): Serializable {
        /**
         * Matches only ANCHOR_SELECT_STYLE, not SELECT_STYLE.
         */
        fun useAnchorSelectStyle(): Boolean {
            return pageStyle == SelectStyle.ANCHOR_SELECT_STYLE.value
        }

        /**
         * True for both select styles, so an anchor-style page also counts as a select style;
         * DEFAULT gives false.
         */
        fun useSelectStyle(): Boolean {
            return pageStyle == SelectStyle.SELECT_STYLE.value || pageStyle == SelectStyle.ANCHOR_SELECT_STYLE.value
        }

        /**
         * Prints under the label FanGroupBuildParam, so logs show that name rather than
         * EnterInfo2.
         */
        override fun toString(): String {
            return "FanGroupBuildParam(enterFrom=" + enterFrom + ", enterMethod=" + enterMethod +
                ", isFullScreen=" + isFullScreen + ", defaultGroupName=" + defaultGroupName +
                ", businessType=" + businessType + ", excludeBusinessType=" + excludeBusinessType +
                ", panelHeight=" + panelHeight + ", createChatLandingPage=" + createChatLandingPage +
                ", scene=" + scene + ", trafficType=" + trafficType + ", disableMask=" + disableMask +
                ", hideGroupListTitleText=" + hideGroupListTitleText +
                ", enableClickSelectGroup=" + enableClickSelectGroup + ", pageStyle=" + pageStyle +
                ", clickTimeStamp=" + clickTimeStamp + ", useLocalCache=" + useLocalCache +
                ", useOldFanGroupList=" + useOldFanGroupList + ", inviteTypeList=" + inviteTypeList +
                ", timeRange=" + timeRange + ", followLogParams=" + followLogParams +
                ", joinGroupSource=" + joinGroupSource + ")"
        }

}
