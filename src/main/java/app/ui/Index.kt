package app.ui

/** ---------- 可显示 label 的 Item  */
data class Index(val label: String? = null) : ItemTag
