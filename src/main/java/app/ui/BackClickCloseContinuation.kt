/*
 * Back click runs requireSceneTag first, then closes the delegate.
 */
package app.ui

suspend fun I2VDelegateFromConsume.onBackClick() {
    requireSceneTag()
    close()
}
