/*
 * Preloads group-shot effects and stores the repository's result in the listener's started
 * property.
 */
package app.ui

suspend fun InboxAccountSyncListener.preloadChatListEffects() {
    val effectRepository = ServiceHolder.service.getGroupShotEffectRepository()
    started = effectRepository.preloadEffects(ApplicationHolder.application.applicationContext)
}
