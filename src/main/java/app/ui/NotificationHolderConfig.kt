/*
 * Holds per-holder display flags, a relation option and an optional right-side cover drawable,
 * with value equality over every field. equals and hashCode read the same ten fields in the same
 * order, so configs with equal settings match as map keys or set members. Because most fields are
 * mutable vars, changing one after the config is placed in a hashed collection changes its hash.
 */
package app.ui

import android.graphics.drawable.Drawable

class NotificationHolderConfig {
    val relationConfig = ViewHolderOption()
    /**
     * needRecordGuide and needMatchFriendForFollowRelationLabel are vals fixed at false and true,
     * so they never differ between instances, yet they still take part in equals and hashCode.
     */
    val needRecordGuide = false
    var needEnableMovementMethodEllipsizePatch = false
    var needCheckEmoji = false
    var rightCover: Drawable? = null
    var needAddAuthorIdToSchema = false
    var needFollowRelationLabel = true
    val needMatchFriendForFollowRelationLabel = true
    var profileNeedRecommend = false
    var needReportScene = false
    /**
     * Compares field by field and returns false at the first mismatch; rightCover uses the
     * drawable's own equals, and two null covers count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is NotificationHolderConfig) {
            return false
        }
        if (relationConfig != other.relationConfig) {
            return false
        }
        if (needRecordGuide != other.needRecordGuide) {
            return false
        }
        if (needEnableMovementMethodEllipsizePatch != other.needEnableMovementMethodEllipsizePatch) {
            return false
        }
        if (needCheckEmoji != other.needCheckEmoji) {
            return false
        }
        if (rightCover != other.rightCover) {
            return false
        }
        if (needAddAuthorIdToSchema != other.needAddAuthorIdToSchema) {
            return false
        }
        if (needFollowRelationLabel != other.needFollowRelationLabel) {
            return false
        }
        if (needMatchFriendForFollowRelationLabel != other.needMatchFriendForFollowRelationLabel) {
            return false
        }
        if (profileNeedRecommend != other.profileNeedRecommend) {
            return false
        }
        if (needReportScene != other.needReportScene) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Starts at 0 and folds in each field by multiplying by 31 and adding, so field order
        // changes the result; a null rightCover adds 0.
        var result = 0
        result = 31 * result + relationConfig.hashCode()
        result = 31 * result + ViewUtils.hashBoolean(needRecordGuide)
        result = 31 * result + ViewUtils.hashBoolean(needEnableMovementMethodEllipsizePatch)
        result = 31 * result + ViewUtils.hashBoolean(needCheckEmoji)
        result = 31 * result + (rightCover?.hashCode() ?: 0)
        result = 31 * result + ViewUtils.hashBoolean(needAddAuthorIdToSchema)
        result = 31 * result + ViewUtils.hashBoolean(needFollowRelationLabel)
        result = 31 * result + ViewUtils.hashBoolean(needMatchFriendForFollowRelationLabel)
        result = 31 * result + ViewUtils.hashBoolean(profileNeedRecommend)
        result = 31 * result + ViewUtils.hashBoolean(needReportScene)
        return result
    }

    override fun toString(): String {
        // Lists all ten fields, with relationConfig and rightCover printed through their own
        // toString.
        return "MTTemplateNotificationHolderConfig(relationConfig=" + relationConfig + ", needRecordGuide=" + needRecordGuide + ", needEnableMovementMethodEllipsizePatch=" + needEnableMovementMethodEllipsizePatch + ", needCheckEmoji=" + needCheckEmoji + ", rightCover=" + rightCover + ", needAddAuthorIdToSchema=" + needAddAuthorIdToSchema + ", needFollowRelationLabel=" + needFollowRelationLabel + ", needMatchFriendForFollowRelationLabel=" + needMatchFriendForFollowRelationLabel + ", profileNeedRecommend=" + profileNeedRecommend + ", needReportScene=" + needReportScene + ")"
    }
}
