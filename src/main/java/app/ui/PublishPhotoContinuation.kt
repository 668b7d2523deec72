/*
 * Publishes one BulletinPhotoItem with its publish id, original flag and extra map as a resumable
 * coroutine. Label 0 sets label to 1 and calls publishItem. Label 1 resumes after that call and
 * rethrows a failure, and any other label throws.
 */
package app.ui

import com.ss.android.ugc.aweme.inbox.bulletin.data.item.BulletinPhotoItem
import sio.ResumableContinuation

@CoroutineDebugMetadata(
   c = "com.ss.android.ugc.aweme.inbox.bulletin.utils.BulletinPublishManager\$publishPhoto\$1\$onSuccess\$1\$1",
   f = "BulletinPublishManager.kt",
   l = [406],
   m = "invokeSuspend"
)
class PublishPhotoContinuation(
   @JvmField val publishId: String,
   @JvmField val item: BulletinPhotoItem,
   @JvmField val isOriginal: Boolean,
   @JvmField val ext: Map<String, String>,
   completion: CoroutineContinuation<*>?
) : CoroutineLambda(2, completion), Function2<Any?, Any?, Any?> {
   @JvmField
   var label: Int = 0

   @Suppress("UNCHECKED_CAST")
   override fun create(value: Any?, completion: CoroutineContinuation<*>): CoroutineContinuation<Unit> {
      // The captured arguments are copied into a new instance, so every run starts again at label
      // 0.
      return PublishPhotoContinuation(publishId, item, isOriginal, ext, completion) as CoroutineContinuation<Unit>
   }

   override fun invoke(scope: Any?, completion: Any?): Any? {
      return (create(scope, completion as CoroutineContinuation<*>) as ResumableContinuation).invokeSuspend(Unit)
   }

   override fun invokeSuspend(result: Any?): Any? {
      TraceLogger.begin("BulletinPublishManager@9c10.publishPhoto\$1\$onSuccess\$1\$1")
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
         label = 1
         // Unlike the forward publish, the scope here is always PublishScope.DEFAULT and
         // isOriginal comes from the field. A suspended result is returned so that the caller
         // waits for the resume.
         if (publisher.publishItem(publishId, item, isOriginal, ext, PublishScope.DEFAULT, this) === suspended) {
            TraceLogger.end("BulletinPublishManager@9c10.publishPhoto\$1\$onSuccess\$1\$1")
            return suspended
         }
      }
      TraceLogger.end("BulletinPublishManager@9c10.publishPhoto\$1\$onSuccess\$1\$1")
      return Unit
   }
}
