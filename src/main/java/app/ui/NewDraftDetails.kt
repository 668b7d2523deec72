/*
 * Holds the display state of one draft entry in a list of SquareViewDataWrapper.ViewItem2 items.
 * Identity rests on type and creationId alone: equals compares both and hashCode uses creationId.
 * An entry therefore stays equal to itself while mutable fields such as isChecked, coverPath or
 * taskStatus change, which DraftDiffCallback relies on when matching items. copy builds a new
 * instance from every constructor property, and sortTime picks which timestamp orders the entry.
 */
package app.ui

import com.ss.android.ugc.aweme.aigc.asynctask.Source

/**
 * Most properties are var, so callers can mutate an entry in place. Any change to type or
 * creationId alters its identity for equals and hashCode.
 */
class NewDraftDetails(
    var type: Int = 106,
    val creationId: String = "",
    var coverPath: String = "",
    val freeUpSpace: Long = 0L, // 草稿释放的空间
    var musicName: String = "",
    val time: String = "",
    val saveTime: Long = 0L,
    val lastEditTime: Long = 0L,
    var isChecked: Boolean = false,
    val musicId: String? = "",
    var taskStatus: AigcTaskStatus = AigcTaskStatus.NONE,
    var taskProgress: Float = 0.0f,
    var taskSource: Source = Source.EDITOR_PRO,
    val mentionUserAvatars: List<String>? = null,
    var typeIconRes: Int? = null,
    var effectId: String? = null,
    var effectResourceId: String? = null,
    var effectName: String? = null,
    var effectPropCategory: String? = null,
    var hasUpdateMusicName: Boolean = false,
    var hasMigrateState: Boolean = false,
    var isAutoPickDraft: Boolean = false,
    var showBadgeStyle: Boolean = false,
    var needReportDraftShow: Boolean = true
) : SquareViewDataWrapper.ViewItem2() {

    /**
     * Declared in the body, not the constructor, so copy resets it to empty and toString leaves it
     * out.
     */
    var remark = ""
    /**
     * Returns type rather than a measured size; with the default it yields 106.
     */
    override fun getSize(): Int {
        return type
    }

    /**
     * DraftViewUtils.sortByEditTime() is called each time, so repeated sorts follow its current
     * answer, not the one in force when the entry was built.
     */
    fun sortTime(): Long {
        return if (DraftViewUtils.sortByEditTime()) {
            lastEditTime
        } else {
            saveTime
        }
    }

    /**
     * Only type and creationId decide equality; for example, two entries with creationId "a" and
     * type 106 are equal even if coverPath or musicId differ.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is NewDraftDetails) {
            return false
        }
        return other.type == this.type && other.creationId == this.creationId
    }

    /**
     * Consistent with equals, since equal entries share creationId; same-id entries of different
     * types share a hash but stay unequal.
     */
    override fun hashCode(): Int {
        return creationId.hashCode()
    }

    /**
     * The taskSource value is passed through the parameter named source, and remark is not carried
     * over.
     */
    fun copy(
        type: Int = this.type,
        creationId: String = this.creationId,
        coverPath: String = this.coverPath,
        freeUpSpace: Long = this.freeUpSpace,
        musicName: String = this.musicName,
        time: String = this.time,
        saveTime: Long = this.saveTime,
        lastEditTime: Long = this.lastEditTime,
        isChecked: Boolean = this.isChecked,
        musicId: String? = this.musicId,
        taskStatus: AigcTaskStatus = this.taskStatus,
        taskProgress: Float = this.taskProgress,
        source: Source = this.taskSource,
        mentionUserAvatars: List<String>? = this.mentionUserAvatars,
        typeIconRes: Int? = this.typeIconRes,
        effectId: String? = this.effectId,
        effectResourceId: String? = this.effectResourceId,
        effectName: String? = this.effectName,
        effectPropCategory: String? = this.effectPropCategory,
        hasUpdateMusicName: Boolean = this.hasUpdateMusicName,
        hasMigrateState: Boolean = this.hasMigrateState,
        isAutoPickDraft: Boolean = this.isAutoPickDraft,
        showBadgeStyle: Boolean = this.showBadgeStyle,
        needReportDraftShow: Boolean = this.needReportDraftShow
    ): NewDraftDetails {
        // Arguments are positional, so their order must match the constructor's property order
        // exactly.
        return NewDraftDetails(
            type,
            creationId,
            coverPath,
            freeUpSpace,
            musicName,
            time,
            saveTime,
            lastEditTime,
            isChecked,
            musicId,
            taskStatus,
            taskProgress,
            source,
            mentionUserAvatars,
            typeIconRes,
            effectId,
            effectResourceId,
            effectName,
            effectPropCategory,
            hasUpdateMusicName,
            hasMigrateState,
            isAutoPickDraft,
            showBadgeStyle,
            needReportDraftShow
        )
    }

    /**
     * Prints all 24 constructor properties in declaration order.
     */
    override fun toString(): String {
        return "NewDraftDetails(type=$type, creationId=$creationId, coverPath=$coverPath, freeUpSpace=$freeUpSpace, " +
                "musicName=$musicName, time=$time, saveTime=$saveTime, lastEditTime=$lastEditTime, isChecked=$isChecked, " +
                "musicId=$musicId, taskStatus=$taskStatus, taskProgress=$taskProgress, taskSource=$taskSource, mentionUserAvatars=$mentionUserAvatars, " +
                "typeIconRes=$typeIconRes, effectId=$effectId, effectResourceId=$effectResourceId, effectName=$effectName, " +
                "effectPropCategory=$effectPropCategory, hasUpdateMusicName=$hasUpdateMusicName, hasMigrateState=$hasMigrateState, " +
                "isAutoPickDraft=$isAutoPickDraft, showBadgeStyle=$showBadgeStyle, needReportDraftShow=$needReportDraftShow)"
    }
}
