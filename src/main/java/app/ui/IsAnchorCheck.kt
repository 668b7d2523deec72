/*
 * Reports whether the current user is the anchor. A missing data channel or channel value counts
 * as false.
 */
package app.ui

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.commentdetector.HighIntentCommentDetector
import com.bytedance.android.livesdk.dataChannel.UserIsAnchorChannel

class IsAnchorCheck(private val detector: HighIntentCommentDetector) : Function0<Boolean> {
    override fun invoke(): Boolean {
        return detector.dataChannel?.get(UserIsAnchorChannel::class.java) == true
    }
}
