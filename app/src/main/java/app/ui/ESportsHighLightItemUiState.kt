package app.ui

/**
 * ui state of an e-sports highlight item
 */
data class ESportsHighLightItemUiState(
    val cover: List<String>,
    val likes: String,
    val desc: String,
    val itemID: String
)
