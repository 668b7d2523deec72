/*
 * Restarts the bulletin event exposer on page exit, not after subscribe.
 */
package app.ui

internal suspend fun onPageExit() {
    BulletinEventExposerManager.restart(isAfterSubscribe = false)
}
