/*
 * Reads the pop card gray setting once, on first access.
 */
package app.ui

val enabledLazy by lazy {
    ECLiveBizSettings.INSTANCE.enablePopCardGray()
}
