/*
 * Runs one forward publish as a resumable coroutine. invoke builds a fresh copy with label 0 and
 * starts it. The first step sets label to 1 and calls publishItem with isOriginal false and the
 * given scope, returning the suspended marker so that a later resume re-enters at label 1. There a
 * failed result is rethrown, and any other label throws. Trace begin and end wrap each normal
 * return.
 */
package app.ui

import sio.ResumableContinuation

@CoroutineDebugMetadata(
   c = "com.ss.android.ugc.aweme.inbox.bulletin.utils.BulletinPublishManager\$publishForward\$1",
   f = "BulletinPublishManager.kt",
   l = [601],
   m = "invokeSuspend"
)
class PublishForwardContinuation(
   @JvmField val sessionId: String,
   @JvmField val item: PublishableItem,
   @JvmField val ext: Map<String, String>,
   @JvmField val scope: PublishScope,
   completion: CoroutineContinuation<*>?
) : CoroutineLambda(2, completion), Function2<Any?, Any?, Any?> {
   @JvmField
   var label: Int = 0

   @Suppress("UNCHECKED_CAST")
   override fun create(value: Any?, completion: CoroutineContinuation<*>): CoroutineContinuation<Unit> {
      return PublishForwardContinuation(sessionId, item, ext, scope, completion) as CoroutineContinuation<Unit>
   }

   override fun invoke(coroutineScope: Any?, completion: Any?): Any? {
      return (create(coroutineScope, completion as CoroutineContinuation<*>) as ResumableContinuation).invokeSuspend(Unit)
   }

   override fun invokeSuspend(result: Any?): Any? {
      TraceLogger.begin("BulletinPublishManager@9c10.publishForward\$1")
      val suspended = CoroutineIntrinsicsHelper.getCoroutineSuspended()
      val state = label
      if (state != 0) {
         if (state != 1) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
         }
         ResultHelper.throwOnFailure(result)
      } else {
         ResultHelper.throwOnFailure(result)
         val publisher = BulletinPublisher.INSTANCE
         // label must already be 1 because publishItem gets this object as its continuation and
         // may resume it before the call returns.
         label = 1
         if (publisher.publishItem(sessionId, item, false, ext, scope, this) === suspended) {
            TraceLogger.end("BulletinPublishManager@9c10.publishForward\$1")
            return suspended
         }
      }
      TraceLogger.end("BulletinPublishManager@9c10.publishForward\$1")
      return Unit
   }
}
