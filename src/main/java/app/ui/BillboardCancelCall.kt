/*
 * Ends the current user's billboard session: it reads the stored record, reports its use when the
 * record belongs to the given room, then clears the record, closing the trace on every exit.
 */
package app.ui

fun billboardCancelCall(billboardRepository: BillboardRepository, roomId: Long?, ) {
  TraceSection.begin("BillboardLiveStatusHelper@7875.onBillboardCancel\$1")
  val userId = EffectTemplateHelper.getCurrentUserId()
  val record = BillboardRecordStore.getRecord(userId) ?: run {
   TraceSection.end("BillboardLiveStatusHelper@7875.onBillboardCancel\$1")
   return
  }
  // A null roomId becomes the text "null" here, so it matches only a record whose roomId holds
  // that text.
  if (record.roomId == roomId.toString()) {
   BillboardUseReporter.report(record.roomId, userId ?: "", record.isNewUser, record, null, null)
  }
  // Runs even when the rooms differ.
  BillboardRecordStore.updateRecord(null, userId)
  TraceSection.end("BillboardLiveStatusHelper@7875.onBillboardCancel\$1")
 }
