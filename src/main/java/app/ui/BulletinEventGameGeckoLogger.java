/*
 * Logs whether an image preload succeeded, taking a success flag and an image name as its two
 * inputs. invoke builds a fresh instance, stores the unboxed flag and the name in its fields, and
 * runs invokeSuspend with Unit. invokeSuspend reads them back and writes one line through
 * BulletinUtils, verbose on failure and normal on success.
 */
package app.ui;

import kotlin.Unit;

@DebugMetadata(
   c = "com.ss.android.ugc.aweme.inbox.bulletin.utils.BulletinGeckoManager$tryPreloadBulletinEventGameGeckoResources$1$1",
   f = "BulletinGeckoManager.kt",
   l = {},
   m = "invokeSuspend"
)
public final class BulletinEventGameGeckoLogger extends SuspendLambda implements SuspendFunction3 {
   public boolean success;
   public Object imageName;

   public BulletinEventGameGeckoLogger(Continuation<? super BulletinEventGameGeckoLogger> completion) {
      super(3, (Continuation)completion);
   }

   public final Object invoke(Object success, Object imageName, Object completion) {
      // Unboxing fails on a null or non-Boolean argument, and invokeSuspend later casts imageName
      // to String, so both inputs must have those types.
      boolean successValue = (Boolean)success;
      Continuation continuation = (Continuation)completion;
      BulletinEventGameGeckoLogger logger = new BulletinEventGameGeckoLogger(continuation);
      logger.success = successValue;
      logger.imageName = imageName;
      return logger.invokeSuspend(Unit.INSTANCE);
   }

   public final Object invokeSuspend(Object $result) {
      TraceLogger.begin("BulletinGeckoManager@3a47.tryPreloadBulletinEventGameGeckoResources$1$1");
      CoroutineIntrinsics.getCoroutineSuspended();
      ResultUtils.throwOnFailure($result);
      boolean success = this.success;
      String imageName = (String)this.imageName;
      if(!success) {
         // For example, false and "cover.png" log "BulletinBoard preload event game gecko image
         // failed: cover.png" at verbose level.
         BulletinUtils.logHybridVerbose(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("BulletinBoard preload event game gecko image failed: ").append(imageName)));
      } else {
         BulletinUtils.logHybrid(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("BulletinBoard preload event game gecko image success: ").append(imageName)));
      }

      Unit unit = Unit.INSTANCE;
      TraceLogger.end("BulletinGeckoManager@3a47.tryPreloadBulletinEventGameGeckoResources$1$1");
      return unit;
   }
}
