package app.ui

data class CoinDescriptionContentData(
    val title: String,
    val description: String,
    val learnMore: String
) : StyledItem {
    /**
     * Every instance has style 12 and span count 3.
     */
    override val style: Int
        get() = 12
    override val spanCount: Int
        get() = 3
}
