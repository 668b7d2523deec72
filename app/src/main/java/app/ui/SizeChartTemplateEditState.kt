package app.ui

/**
 * 尺码表模版编辑页 ViewState
 */
data class SizeChartTemplateEditState(
    val title: String = "",
    val row1Key: String = "",
    val row1Value: String = "",
    val row2Key: String = "",
    val row2Value: String = "",
    val row3Key: String = "",
    val row3Value: String = "",
    val row4Key: String = "",
    val row4Value: String = "",

    // 每行的可见性状态
    val isRow1Visible: Boolean = true,
    val isRow2Visible: Boolean = true,
    val isRow3Visible: Boolean = true,
    val isRow4Visible: Boolean = true,

) : ViewState
