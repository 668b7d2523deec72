/*
 * Holds one feed item together with its entry-source strings, optional POI data and page id. It
 * also has three mutable fields declared outside the constructor, which the data-class equals,
 * hashCode and copy ignore.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.poi.PoiDataStruct

data class AwemeHolder4(
    val aweme: Aweme,
    val enterFrom: String,
    val enterMethod: String,
    val enterInnerFlowMethod: String,
    var initPoiData: PoiDataStruct?,
    val btmPageId: String?,
) {
    var pending: Boolean = false
    var pageTitle: String = ""
    var pageSubtitle: String = ""

    override fun toString(): String {
        // Lists only the six constructor properties, under the label written here.
        return "SearchDetailBottomBarProtocolData(" +
                "aweme=$aweme, " +
                "enterFrom=$enterFrom, " +
                "enterMethod=$enterMethod, " +
                "enterInnerFlowMethod=$enterInnerFlowMethod, " +
                "initPoiData=$initPoiData, " +
                "btmPageId=$btmPageId" +
                ")"
    }

}
