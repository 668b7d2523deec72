/*
 * Holds a first-screen callback taking a Long and a load-failure callback taking a String.
 */
package app.ui

data class DetailLynxContainerCallBack(
    val onFirstScreen: (Long) -> Unit,
    val onLoadFailed: (String) -> Unit,
) {
    /**
     * Declared in the body, so equals, hashCode, toString and copy ignore it.
     */
    var firstScreenTime: Long = 0
}
