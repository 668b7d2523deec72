/*
 * Launches a product-detail-page jump as a coroutine on the lifecycle scope of the HostActivity
 * held in owner. taskIndex chooses between a PdpOptimizedJump block (0) and a SeaPdpOptimizedJump
 * block (1). The two branches differ only in the jump class, the interceptor cast and the trace
 * label. All constructor arguments are stored as untyped fields and cast only at launch. A field
 * of the wrong type therefore throws a ClassCastException inside the try, where ExceptionFilter
 * decides whether it is swallowed.
 */
package Y;

import X.CoroutineLauncher;
import X.ExceptionFilter;
import X.HostActivity;
import X.PdpOptimizedJump;
import X.PdpProductPackHolder;
import X.PdpStarterInterceptor;
import X.SeaPdpOptimizedJump;
import X.SeaPdpStarterInterceptor;
import X.TraceLogger;

import androidx.lifecycle.LifecycleOwnerKt;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.starter.IPdpStarter;

import kotlin.jvm.functions.Function0;

public class PdpJumpRunnable implements Runnable {
   /**
    * 0 launches the standard jump and 1 the Sea jump. Other values make run do nothing.
    */
   public final int taskIndex;
   /**
    * Must be a HostActivity, because it supplies the lifecycle scope and is also passed into the
    * jump block.
    */
   public Object owner;
   public Object enterParam;
   public String source;
   public Object packHolder;
   public boolean fromCache;
   public Object onJump;
   /**
    * Its type must match the branch: PdpStarterInterceptor for index 0 and
    * SeaPdpStarterInterceptor for index 1, or the cast throws.
    */
   public Object interceptor;
   /**
    * Passed unchanged to the jump block; this class never reads the clock itself.
    */
   public long startTime;

   public PdpJumpRunnable(Object owner, Object enterParam, String source, Object packHolder, boolean fromCache, Object onJump, Object interceptor, long startTime, int taskIndex) {
      this.taskIndex = taskIndex;
      this.owner = owner;
      this.enterParam = enterParam;
      this.source = source;
      this.packHolder = packHolder;
      this.fromCache = fromCache;
      this.onJump = onJump;
      this.interceptor = interceptor;
      this.startTime = startTime;
   }

   public static final void jumpToPdpTask(PdpJumpRunnable this_) {
      TraceLogger.begin("PdpStarterOptimized@4303.jump2PdpInterceptor$1");
      try {
         // Gets the scope from the activity's lifecycle and passes the two nulls and the final 3
         // to the launcher exactly as given.
         CoroutineLauncher.launch(
            LifecycleOwnerKt.getLifecycleScope((HostActivity)this_.owner),
            null,
            null,
            new PdpOptimizedJump(
               (IPdpStarter.PdpEnterParam)this_.enterParam,
               this_.source,
               (PdpProductPackHolder)this_.packHolder,
               this_.fromCache,
               (Function0)this_.onJump,
               (HostActivity)this_.owner,
               (PdpStarterInterceptor)this_.interceptor,
               this_.startTime,
               null
            ),
            3
         );
      } catch (Throwable e) {
         if (!ExceptionFilter.isSafe(e)) {
            throw e;
         }
      }

      // Reached only when launch returns normally or the filter swallows its throwable.
      TraceLogger.end("PdpStarterOptimized@4303.jump2PdpInterceptor$1");
   }

   public static final void jumpToSeaPdpTask(PdpJumpRunnable this_) {
      TraceLogger.begin("SeaPdpStarterOptimized@3f18.jump2PdpInterceptor$1");
      try {
         // Same launch as jumpToPdpTask except for the jump class and the interceptor type.
         CoroutineLauncher.launch(
            LifecycleOwnerKt.getLifecycleScope((HostActivity)this_.owner),
            null,
            null,
            new SeaPdpOptimizedJump(
               (IPdpStarter.PdpEnterParam)this_.enterParam,
               this_.source,
               (PdpProductPackHolder)this_.packHolder,
               this_.fromCache,
               (Function0)this_.onJump,
               (HostActivity)this_.owner,
               (SeaPdpStarterInterceptor)this_.interceptor,
               this_.startTime,
               null
            ),
            3
         );
      } catch (Throwable e) {
         if (!ExceptionFilter.isSafe(e)) {
            throw e;
         }
      }

      TraceLogger.end("SeaPdpStarterOptimized@3f18.jump2PdpInterceptor$1");
   }

   @Override
   public final void run() {
      // Dispatches on the index fixed at construction; the same instance always runs the same
      // task.
      switch (this.taskIndex) {
         case 0:
            jumpToPdpTask(this);
            break;
         case 1:
            jumpToSeaPdpTask(this);
            break;
      }
   }

   @Override
   public String toString() {
      // Prefixes the default identity string with the task index, for example "0_" for the
      // standard jump.
      return this.taskIndex + "_" + super.toString();
   }
}
