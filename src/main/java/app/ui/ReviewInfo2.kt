/*
 * Keeps the state of one noticeboard review: its creation time, its status, and the listeners and
 * subject held with it.
 */
package app.ui

import X._0sgd
import java.lang.ref.WeakReference

/**
 * status is the only var; the custom toString lists all eight properties in declaration order.
 */
data class ReviewInfo2(
    val createTimestamp: Long,
    var status: Int,
    val position: ToolSource,
    val backgroundType: BackgroundType,
    val isText: Boolean,
    val outerCallbackList: List<WeakReference<NoticeboardActionListener>>,
    val passedSubject: _0sgd<Unit>,
    val draftId: String
) {
    // Printed under the name "ReviewInfo"
    override fun toString(): String =
        "ReviewInfo(createTimestamp=$createTimestamp, status=$status, position=$position, " +
            "backgroundType=$backgroundType, isText=$isText, outerCallbackList=$outerCallbackList, " +
            "passedSubject=$passedSubject, draftId=$draftId)"
}
