/*
 * Sends the collaborative-collection experiment key to the share API, together with friend uids,
 * and caches the hit info it gets back. The key is added only when the enabled flag is on and the
 * config's isFullyLaunch is 0. With no key, the method returns early. The uid count goes to
 * ListUtils.limit as the config's abSize, or 300 when the config is null. Each parsed hit is
 * stored in ExpHitMapParser.expHitCache, and the raw map is then handed to HitInfoTask on a
 * background scope. The trace section is closed on both exits.
 */
package app.ui

import com.ss.android.ugc.aweme.favorites.experiment.CollaborativeCollectionConfig
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import com.ss.android.ugc.aweme.internalshare.api.model.InternalShareExpHitResponse
import com.ss.android.ugc.aweme.internalshare.impl.data.api.InternalShareApi
import com.ss.android.ugc.aweme.internalshare.impl.manager.InternalShareExpHitRequest

class ExpHitRequestFetcher(private val request: InternalShareExpHitRequest) {
 suspend fun fetch() {
 TraceUtils.beginSection("InternalShareExpHitRequest@799a.request$1")
 val friends: List<IMUser> = ContactServiceHolder.get().getFriendService().getAllFriends()
 // A friend with a null uid becomes an empty string, so list positions stay aligned.
 val openIds = friends.map { it.uid ?: "" }
 val currentConfig: CollaborativeCollectionConfig? = CollaborativeCollectionFlags.getConfig()
 val abBucketIds = ListUtils.limit(openIds, currentConfig?.abSize ?: 300)
 val expKeys = ArrayList<String>()
 val expEnabled = CollaborativeCollectionFlags.enabledFlag.value as Boolean
 if (expEnabled) {
 val cfg2 = CollaborativeCollectionFlags.getConfig()
 // 非全量发布时才收集 collaborative_collection_config.is_enable
 if (cfg2?.isFullyLaunch == 0) {
 expKeys.add("collaborative_collection_config.is_enable")
 }
 }
 if (expKeys.isEmpty()) {
 TraceUtils.endSection("InternalShareExpHitRequest@799a.request$1")
 return
 }
 try {
 val expKeyParam = request.jsonSerializer.serialize(expKeys)
 val uidParam = abBucketIds.toString()
 val expRequestApi: InternalShareApi = InternalShareApiHolder.api.value
 val expHitResponse: InternalShareExpHitResponse = expRequestApi.checkExpHit(expKeyParam, uidParam)
 expHitResponse.checkValid()
 val hitInfoMap = expHitResponse.hitInfo
 if (hitInfoMap != null) {
 // A parse failure stops the loop early, but HitInfoTask is still launched with the whole map.
 try {
 for ((expKey, hitInfoJson) in hitInfoMap) {
 if (hitInfoJson != null) {
 val hitInfo = ExpHitMapParser.parseExpHitMap(hitInfoJson)
 if (hitInfo != null) {
 ExpHitMapParser.expHitCache[expKey] = hitInfo
 }
 }
 }
 } catch (e: Exception) {
 CallProxy.reportException(e)
 }
  CoroutineLauncher.launch(
  CoroutineScopes.create(AppDispatchers.background),
  null,
  null,
  HitInfoTask(hitInfoMap, null),
  3,
  )
 }
 } catch (e2: Exception) {
 CallProxy.reportException(e2)
 }
 TraceUtils.endSection("InternalShareExpHitRequest@799a.request$1")
 }
}
