/*
 * List item for one editor step, holding its id, step number, condition, auto-run mode and an
 * extra model attached after construction. equals and hashCode cover every field including the
 * whole extra model, while isSameContent, its PlaybookComparable check, compares only a chosen
 * subset.
 */
package app.ui

class PlaybookEditorStepItem constructor(
    val playbookStep: PlaybookStep,
    val id: Long,
    val step: Int,
    val stepCondition: String?,
    val autoRunMode: String?
): PlaybookComparable<Any?> {

    var extraModel: PlaybookEditorExtraModel? = null

    /**
     * playbookStep is not compared here, nor are the extra model's task, group, groupIndex, scale,
     * placeholder color or URL getter. When both extra models are null, every chained check is
     * null == null and passes. When only one is null, the stateId check compares a Long with null
     * and fails.
     */
    override fun isSameContent(other: Any?): Boolean {
        return other is PlaybookEditorStepItem
                && other.id == id
                && other.step == step
                && other.stepCondition == stepCondition
                && other.autoRunMode == autoRunMode
                && other.extraModel?.stateId == extraModel?.stateId
                && other.extraModel?.name == extraModel?.name
                && other.extraModel?.parameter == extraModel?.parameter
                && other.extraModel?.color == extraModel?.color
                && other.extraModel?.customIconImg?.urlList == extraModel?.customIconImg?.urlList
                && other.extraModel?.customIconImg?.imageFile == extraModel?.customIconImg?.imageFile
                && other.extraModel?.customIconImg?.ratio == extraModel?.customIconImg?.ratio
                && other.extraModel?.customIconImg?.resourceId == extraModel?.customIconImg?.resourceId
                && other.extraModel?.customIconImg?.backupResourceId == extraModel?.customIconImg?.backupResourceId
                && other.extraModel?.paramStrList == extraModel?.paramStrList
                && other.extraModel?.taskCondition == extraModel?.taskCondition
    }

    override fun canCompare(other: Any?): Boolean {
        return other is PlaybookEditorStepItem
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlaybookEditorStepItem) return false

        if (playbookStep != other.playbookStep) return false
        if (id != other.id) return false
        if (step != other.step) return false
        if (stepCondition != other.stepCondition) return false
        if (autoRunMode != other.autoRunMode) return false
        if (extraModel != other.extraModel) return false

        return true
    }

    override fun hashCode(): Int {
        var result = playbookStep.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + step
        result = 31 * result + (stepCondition?.hashCode() ?: 0)
        result = 31 * result + (autoRunMode?.hashCode() ?: 0)
        result = 31 * result + (extraModel?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PlaybookEditorStepItem(playbookStep=$playbookStep, id=$id, step=$step, stepCondition=$stepCondition, autoRunMode=$autoRunMode, extraModel=$extraModel)"
    }
}
