/*
 * Starts the mark-as-new update for one bulletin list inside a trace section, creating the shared
 * result holder that UpdateBulletinListToNew receives and handing that step to checkAndRun with
 * the error and state lambdas.
 */
package app.ui

import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinListViewModel
import kotlin.jvm.internal.Ref.ObjectRef

suspend fun BulletinListViewModel.updateBulletinListToNew(
  bulletinId: String,
  lastReadTime: Long,
) {
  TraceSection.begin("BulletinListViewModel@dbe7.updateBulletinListToNew$1")
  val result = ObjectRef<BulletinResultWrapper?>()
  BulletinLogger8.checkAndRun(UpdateBulletinListToNew(this,
    bulletinId,
    result,
    lastReadTime,
    null,
  ),
    NetworkErrorUpdateLambda(this, null),
    StateUpdateLambda4(this),
  )
  TraceSection.end("BulletinListViewModel@dbe7.updateBulletinListToNew$1")
}
