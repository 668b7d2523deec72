package app.ui

// Data class: dialog grid item with icon and style
data class DlgGridItemData(
    val icon: String,
    val iconStyle: BannerType2
)
