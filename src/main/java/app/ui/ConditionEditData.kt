/*
 * Bundles one playbook condition with the state needed to edit it: whether it is selected, which
 * editor type to show, a title and the list of numbers offered. EffectPanel.buildConditionEditData
 * creates one of these per configured condition name. Equality and hashCode cover all five fields,
 * so two instances match only when every field matches.
 */
package app.ui

import com.bytedance.android.livesdk.condition.Condition

class ConditionEditData(
    condition: Condition,
    isSelect: Boolean,
    editUIType: ConditionType,
    title: String,
    numList: List<Int>
) {
    @JvmField
    val condition: Condition = condition
    /**
     * This is the only mutable field, and equals and hashCode both read it, so changing it on an
     * instance already stored in a hash-based set or map leaves that instance filed under its old
     * hash.
     */
    @JvmField
    var isSelect: Boolean = isSelect
    @JvmField
    val editUIType: ConditionType = editUIType
    @JvmField
    val title: String = title
    @JvmField
    val numList: List<Int> = numList

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ConditionEditData) return false
        val that = other
        if (condition != that.condition) return false
        if (isSelect != that.isSelect) return false
        if (editUIType != that.editUIType) return false
        if (title != that.title) return false
        if (numList != that.numList) return false
        return true
    }

    override fun hashCode(): Int {
        var result = condition.hashCode()
        result = 31 * result + isSelect.hashCode()
        result = 31 * result + editUIType.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + numList.hashCode()
        return result
    }

    override fun toString(): String {
        return StringBuilderUtils.build(
            StringBuilderUtils.newBuilder()
                .append("ConditionEditData(condition=").append(condition)
                .append(", isSelect=").append(isSelect)
                .append(", editUIType=").append(editUIType)
                .append(", title=").append(title)
                .append(", numList=").append(numList)
                .append(')')
        )
    }
}
