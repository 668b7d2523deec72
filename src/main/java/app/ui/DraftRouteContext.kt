/*
 * Bundles the draft, its edit model, the activity, an int origin and the edit start time for route
 * decisions, with value-style equality over all five fields. isRouteBlocked reads only editModel
 * and from, plus the login state.
 */
package app.ui

import android.app.Activity
import com.ss.android.ugc.aweme.draft.model.AwemeDraft
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel

class DraftRouteContext(
    val draft: AwemeDraft,
    val editModel: VideoPublishEditModel,
    val activity: Activity,
    val from: Int,
    val startEditDraftTime: Long
) {

    /**
     * Text-to-image drafts are blocked from every origin except 3. Otherwise && binds tighter than
     * ||, so a draft is blocked if it has canvas video data, is a text creation, has an AI live
     * photo status, or is both unguarded and logged out; e.g. a guarded draft with none of that
     * data is never blocked, logged in or not.
     */
    fun isRouteBlocked(): Boolean {
        if (PublishEditHelper3.hasText2ImageText(editModel)) {
            return from != 3
        }

        if (CanvasChecks.hasCanvasVideoData(editModel.getCanvasVideoData()) ||
            PublishEditHelper3.isTextCreation(editModel) ||
            editModel.getAILivePhotoModel()?.hasStatus() == true ||
            !PublishGuardHelper.shouldGuard(editModel) &&
            !ServiceLocator30.getInstance().getAccountService().isLoggedIn()
        ) return true

        return false
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DraftRouteContext) return false

        if (draft != other.draft) return false
        if (editModel != other.editModel) return false
        if (activity != other.activity) return false
        if (from != other.from) return false
        if (startEditDraftTime != other.startEditDraftTime) return false

        return true
    }

    /**
     * Combines the fields with multiplier 31 in the same order equals compares them, so equal
     * contexts hash alike.
     */
    override fun hashCode(): Int {
        var result = draft.hashCode()
        result = 31 * result + editModel.hashCode()
        result = 31 * result + activity.hashCode()
        result = 31 * result + from
        result = 31 * result + startEditDraftTime.hashCode()
        return result
    }

    override fun toString(): String =
        StringBuilderUtils.finish(
            StringBuilderUtils.newBuilder()
                .append("DraftRouteContext(")
                .append("draft=")
                .append(draft)
                .append(", ")
                .append("editModel=")
                .append(editModel)
                .append(", ")
                .append("activity=")
                .append(activity)
                .append(", ")
                .append("from=")
                .append(from)
                .append(", ")
                .append("startEditDraftTime=")
                .append(startEditDraftTime)
                .append(')')
        )
}
