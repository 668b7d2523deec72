/*
 * Restarts the bulletin event exposer, flagging that it follows a subscribe.
 */
package app.ui

internal suspend fun afterSubscribe() {
    BulletinEventExposerManager.restart(isAfterSubscribe = true)
}
