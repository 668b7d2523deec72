/*
 * Holds an optional article link, which toString prints under the label Data.
 */
package app.ui

/**
 * 链接地址
 */
data class ArticleLinkData(val articleLink: String? = null) {
    override fun toString(): String = "Data(articleLink=$articleLink)"
}
