package app.ui

/** 内容语言UI数据 */
internal data class ContentLanguageUIData(
    val title: String?,
    val subTitle: String?,
    val languageList: List<LanguageItem>?
)
