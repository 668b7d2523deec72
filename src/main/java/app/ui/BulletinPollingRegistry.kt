/*
 * Keeps a polling config for each owner, keyed by a weak reference so that registering does not
 * keep the owner alive. Lookups first purge entries whose owner was collected and cancel their
 * jobs. startPolling cancels any running job for the owner and launches a new BulletinPollingLoop
 * in the config's own scope, but only when the timestamps and both callbacks pass its checks.
 * removeOwnerConfig cancels and drops the first entry for a given object.
 */
package app.ui

import com.ss.android.ugc.aweme.inbox.bulletin.setting.BulletinPeriodicRequestSettingItem
import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinListViewModel
import java.lang.ref.WeakReference
import kotlinx.coroutines.launch

public class BulletinPollingRegistry {
  /**
   * WeakReference does not override equals, so lookups scan the entries and compare referents with
   * === rather than using map keys.
   */
  val ownerConfigs:
      kotlin.collections.MutableMap<WeakReference<Any>, BulletinPollingOwnerConfig>

  // Drops owners that have been garbage collected and stops their polling.
  fun removeDeadOwners() {
    // An explicit iterator lets entries be removed while walking without a
    // ConcurrentModificationException.
    val iterator = ownerConfigs.iterator()
     while (iterator.hasNext()) {
      val entry = iterator.next()
      if (entry.key.get() == null) {
        entry.value.pollingJob?.cancel()
        iterator.remove()
      }
    }
  }

  val defaultSetting: BulletinPeriodicRequestSettingItem

  fun getOwnerConfig(obj: BulletinListViewModel): BulletinPollingOwnerConfig? {
    this.removeDeadOwners()
    // Matches by identity and returns the first match, or null when the owner has no entry.
    val entry = ownerConfigs.entries.firstOrNull({ it.key.get() === obj })
    return entry?.value
  }

  public fun removeOwnerConfig(obj: Any?) {
    val objectToRemove = obj
    val iterator = ownerConfigs.iterator()
     while (iterator.hasNext()) {
      val entry = iterator.next()
      // A null obj matches the first entry whose owner has already been collected.
      if (entry.key.get() !== objectToRemove) continue
      entry.value.pollingJob?.cancel()
      iterator.remove()
      BulletinLogger.logBoard( "BulletinSubscribePeriodicRequestHandler + removeOwnerConfig + " + objectToRemove)
      // Stops after the first match, so only one entry is removed.
      break
    }
  }

  public fun startPolling(obj: BulletinListViewModel) {
    BulletinLogger.logBoard( "BulletinSubscribePeriodicRequestHandler + Try startPolling + " + obj)
    val ownerConfig = this.getOwnerConfig(obj)
    if (ownerConfig == null) return
    // The old job is cancelled before the checks, so a call that fails them leaves the owner with
    // no polling rather than the old loop.
    ownerConfig.pollingJob?.cancel()
    // For example, lastBulletinCreateTime 5000 with pollingStartTime 5000 fails the strict check
    // and nothing launches.
    if (ownerConfig.lastBulletinCreateTime != 0L && ownerConfig.pollingStartTime != 0L && ownerConfig.pollingStartTime > ownerConfig.lastBulletinCreateTime && ownerConfig.pollingAction != null && ownerConfig.afterPollingCallback != null) {
      BulletinLogger.logBoard( "BulletinSubscribePeriodicRequestHandler + Real startPolling + " + obj)
      // The job runs in the config's scope, so it also ends when that scope is cancelled.
      ownerConfig.pollingJob = ownerConfig.coroutineScope.launch {
        BulletinPollingLoop(ownerConfig)
      }
    }
  }

  init {
    this.ownerConfigs = LinkedHashMap<WeakReference<Any>, BulletinPollingOwnerConfig>()
    this.defaultSetting = BulletinPeriodicRequestSettings.defaultSetting
  }
  private companion object {
    private val lazyInstance: Lazy<BulletinPollingRegistry> = lazy { BulletinPollingRegistry() }
  }
}
