/*
 * Editor-side model of a playbook task that step-coloring code groups and colors through
 * StepColorTarget. getStep hands back the task, getStepName and setGroupName read and write group,
 * and setGroupOrder and setColor store the assigned index and color.
 */
package app.ui

class PlaybookEditorExtraModel constructor(
    val playbookTask: PlaybookTask,
    val name: String,
    val stateId: Long,
    val parameter: String?,
    val paramStrList: List<String>?,
    val customIconImg: CustomIconImageModel?,
    val taskCondition: String?
): StepColorTarget {

    override fun getGroupOrder() = groupIndex

    override fun setColor(color: Int) {
        this.color = color
    }

    override fun setGroupOrder(index: Int) {
        groupIndex = index
    }

    override fun getStep() = playbookTask

    var group: String = ""

    override fun getStepName() = group

    override fun setGroupName(name: String) {
        group = name
    }

    /**
     * Starts at 0 and is written only through setGroupOrder, then read back by getGroupOrder.
     */
    var groupIndex = 0

    // -1 means no color has been assigned yet
    @JvmField
    var color = -1

    /**
     * The mutable group, groupIndex and color take part in equals and hashCode. Calling the
     * StepColorTarget setters therefore changes both, so an instance should not be altered while
     * it sits in a hash-based collection.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlaybookEditorExtraModel) return false

        if (playbookTask != other.playbookTask) return false
        if (name != other.name) return false
        if (stateId != other.stateId) return false
        if (parameter != other.parameter) return false
        if (paramStrList != other.paramStrList) return false
        // customIconImg is compared with CustomIconImageModel.equals, so icon fields such as scale
        // and the URL getter also decide equality here.
        if (customIconImg != other.customIconImg) return false
        if (taskCondition != other.taskCondition) return false
        if (group != other.group) return false
        if (groupIndex != other.groupIndex) return false
        if (color != other.color) return false

        return true
    }

    override fun hashCode(): Int {
        var result = playbookTask.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + stateId.hashCode()
        result = 31 * result + (parameter?.hashCode() ?: 0)
        result = 31 * result + (paramStrList?.hashCode() ?: 0)
        result = 31 * result + (customIconImg?.hashCode() ?: 0)
        result = 31 * result + (taskCondition?.hashCode() ?: 0)
        result = 31 * result + group.hashCode()
        result = 31 * result + groupIndex
        result = 31 * result + color
        return result
    }

    override fun toString(): String {
        return "PlaybookEditorExtraModel(playbookTask=$playbookTask, name=$name, stateId=$stateId, parameter=$parameter, paramStrList=$paramStrList, customIconImg=$customIconImg, taskCondition=$taskCondition, group=$group, groupIndex=$groupIndex, color=$color)"
    }
}
