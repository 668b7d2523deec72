package app.ui

//简单的问答说明文本
data class QuestionAndAnswerItem(
    val title: String,
    val content: String,
)
