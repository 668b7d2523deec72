/*
 * Decides whether a chosen media item may be picked under a numeric type restriction. When it may
 * not, a toast is shown and false is returned; otherwise true. The two check methods apply
 * identical rules and differ only in where the toast appears: checkMediaTypeLimit uses an Activity
 * and checkMediaTypeLimitView anchors it on a View.
 */
package app.ui

import android.app.Activity
import android.view.View
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel
import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.TikTokMediaModel
import com.ss.android.ugc.tiktok.lite.R

object MediaSelectLimitHelper {
    fun findMediaById(currentId: String, list: List<MediaModel>): TikTokMediaModel? {
        // The cast applies to find's result. An id with no match yields null, while a match that
        // is not a TikTokMediaModel throws ClassCastException.
        return list.find { it.id == currentId } as TikTokMediaModel?
    }

    fun checkMediaTypeLimit(current: MediaModel, type: Int?, activity: Activity): Boolean {
        // A missing type or -1 imposes no restriction, so every item passes.
        if (type == null || type == -1) return true

        // Type 2 refuses a photo with toast id 6014 and type 1 refuses a video with toast id 6013.
        // Any other type value lets every item through.
        if (type == 2 && current.isPhoto) {
            CreativeToastHelper.show(
                activity,
                6014,
                CreativeToastBuilder().apply {
                    messageRes(R.string.trv)
                    isTuxToastLegacy(true)
                }
            )
            return false
        }

        if (type == 1 && current.isVideo) {
            CreativeToastHelper.show(
                activity,
                6013,
                CreativeToastBuilder().apply {
                    messageRes(R.string.tru)
                    isTuxToastLegacy(true)
                }
            )
            return false
        }
        return true
    }

    /**
     * Mirrors checkMediaTypeLimit case for case, so a rule changed in one should be changed in the
     * other.
     */
    fun checkMediaTypeLimitView(current: TikTokMediaModel, type: Int?, anchor: View): Boolean {
        if (type == null || type == -1) return true

        if (type == 2 && current.isPhoto) {
            CreativeToastHelper.showOnView(
                anchor,
                6014,
                CreativeToastBuilder().apply {
                    messageRes(R.string.trv)
                    isTuxToastLegacy(true)
                }
            )
            return false
        }

        if (type == 1 && current.isVideo) {
            CreativeToastHelper.showOnView(
                anchor,
                6013,
                CreativeToastBuilder().apply {
                    messageRes(R.string.tru)
                    isTuxToastLegacy(true)
                }
            )
            return false
        }
        return true
    }
}
