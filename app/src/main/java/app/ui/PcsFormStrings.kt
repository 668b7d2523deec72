package app.ui

/**
 * 表单国际化文字集合
 */
data class PcsFormStrings(
    val countrySearchHint: String = "",
    val noSearchResults: String = "",
    val phoneNumberHint: String = "",
    val selectCountryTitle: String = ""
)
