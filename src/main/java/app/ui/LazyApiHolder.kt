/*
 * Lazily fetches the replay service once and yields null if the lookup is not of that type.
 */
package app.ui

object LazyApiHolder {
  val lazyApi by lazy {
      ServiceManager.get().getService(IMSaasAwemeReplayService::class.java) as? IMSaasAwemeReplayService
    }
}
