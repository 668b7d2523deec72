/*
 * Base for questionnaire list rows compared by a diff: two rows count as the same item only when
 * equal and of the same viewType, and no change payload is ever produced.
 */
package app.ui

abstract class QuestionnaireBaseItem(val viewType: Int = 0) : DiffItem {
    override fun areContentsTheSame(other: DiffItem): Boolean {
        // Item 不变的情况下，内容默认不变。需要 Item 内部自行处理
        return other == this && this.areItemTheSame(other)
    }

    override fun areItemTheSame(other: DiffItem): Boolean {
        return other == this && other is QuestionnaireBaseItem && other.viewType == this.viewType
    }

    final override fun getChangePayload(other: DiffItem): Any? {
        return null
    }
}
