/*
 * On live finish, looks up the record by id and, only when its room matches, reports its use and
 * empties the shared billboard cache.
 */
package app.ui

fun liveFinishCall(billboardRepository: BillboardRepository, recordId: String, roomId: String, ) {
  TraceSection.begin("BillboardLiveStatusHelper@7875.onLiveFinish\$1")
  val record = BillboardRecordStore.getRecord(recordId) ?: run {
   TraceSection.end("BillboardLiveStatusHelper@7875.onLiveFinish\$1")
   return
  }
  if (record.roomId == roomId) {
   BillboardUseReporter.report(roomId, recordId, record.isNewUser, record, null, null)
   // Clearing happens after reporting, so the report sees the cache before it is emptied.
   BillboardCache.cacheMap.value.clear()
  }
  TraceSection.end("BillboardLiveStatusHelper@7875.onLiveFinish\$1")
 }
