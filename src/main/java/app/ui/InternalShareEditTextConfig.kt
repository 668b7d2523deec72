/*
 * Page data holding only a vmKey string.
 */
package app.ui

data class InternalShareEditTextConfig(val vmKey: String): PageData
