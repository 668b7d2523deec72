/*
 * Holds one owner's polling state and runs a single fetch round for BulletinPollingLoop.
 * fetchEvents passes pollingStartTime to pollingAction, moves pollingStartTime forward to the
 * server's timestamp, and hands a non-empty event list to afterPollingCallback. pollingJob holds
 * the coroutine running the loop, so BulletinPollingRegistry can cancel it. equals, hashCode and
 * toString are written out by hand over the six constructor fields, and pollingJob is left out of
 * all three.
 */
package app.ui

import com.ss.android.ugc.aweme.inbox.bulletin.setting.BulletinPeriodicRequestSettingItem
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinFetchEvent
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinFetchEventResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

data class BulletinPollingOwnerConfig constructor(
  val setting: BulletinPeriodicRequestSettingItem,
  val lastBulletinCreateTime: Long,
  var pollingStartTime: Long,
  val pollingAction: (suspend (Long) -> BulletinFetchEventResponse?)?,
  val afterPollingCallback: ((List<BulletinFetchEvent>) -> Unit)?,
  val coroutineScope: CoroutineScope
) {
  /**
   * Set by BulletinPollingRegistry.startPolling and cancelled there, in removeOwnerConfig and in
   * removeDeadOwners; stays null until polling first launches.
   */
  var pollingJob: Job? = null
  suspend fun fetchEvents() {
    BulletinLogger.logBoard( "BulletinSubscribePeriodicRequestHandler + fetchBulletinEvents")
    // With no action there is nothing to fetch; a null response also ends the round and leaves
    // pollingStartTime as it was, so the next round asks from the same time.
    val action = pollingAction ?: return
    val response = action(pollingStartTime) ?: return
    val newPollingStart = response.currentTimeStamp
    // If the round started at 1000 and the response carries currentTimeStamp 1500, the next call
    // passes 1500. BulletinPollingLoop compares pollingStartTime minus lastBulletinCreateTime with
    // the withdraw window, so this advance eventually moves the loop to the long interval.
    if (newPollingStart != null) pollingStartTime = newPollingStart
    val events = response.eventsList
    // The callback runs only for a non-null, non-empty list.
    if (events == null || !CollectionUtils.isNotEmpty(events)) return
    BulletinLogger.logBoard( "BulletinSubscribePeriodicRequestHandler + afterPollingCallback")
    afterPollingCallback?.invoke(events)
  }

  override fun hashCode(): Int {
    var result = setting.hashCode()
    result = result * 31 + lastBulletinCreateTime.hashCode()
    result = result * 31 + pollingStartTime.hashCode()
    result = result * 31 + pollingAction!!.hashCode()
    result = result * 31 + afterPollingCallback!!.hashCode()
    result = result * 31 + coroutineScope.hashCode()
    return result
  }

  override fun equals(other: Any?): Boolean {
    // Equal when it is the same instance or when all six constructor fields are equal; pollingJob
    // is not compared.
    return when (other) {
      is BulletinPollingOwnerConfig -> this === other || (setting == other.setting && lastBulletinCreateTime == other.lastBulletinCreateTime && pollingStartTime == other.pollingStartTime && pollingAction == other.pollingAction && afterPollingCallback == other.afterPollingCallback && coroutineScope == other.coroutineScope)
      else -> false
    }
  }


  override fun toString(): String {
    return "OwnerConfig(periodicRequestSetting=" + setting + ", lastBulletinCreateTime=" + lastBulletinCreateTime + ", pollingStartTime=" + pollingStartTime + ", pollingAction=" + pollingAction + ", afterPollingCallback=" + afterPollingCallback + ", coroutineScope=" + coroutineScope + ")"
  }
}
