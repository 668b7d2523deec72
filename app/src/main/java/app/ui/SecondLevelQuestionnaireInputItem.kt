/*
 * Describes the input-box row of the second-level questionnaire page, using viewType 1.
 */
package app.ui

/**
 * 调研卡片二阶段页面的输入框 Item
 *
 */
public data class TakoSecondLevelQuestionnaireInputItem(
    val characterLimitText: String,
    val inputTips: String,
    val onInputChanged: (String) -> Unit,
) : QuestionnaireBaseItem(1) {
    override fun areContentsTheSame(other: DiffItem): Boolean {
        return areItemTheSame(other)
    }

    /**
     * Compares only the two texts, so a new onInputChanged lambda alone never counts as a
     * different item; contents are the same whenever the item is.
     */
    override fun areItemTheSame(other: DiffItem): Boolean {
        return other is TakoSecondLevelQuestionnaireInputItem &&
                other.characterLimitText == this.characterLimitText &&
                other.inputTips == this.inputTips
    }

}
