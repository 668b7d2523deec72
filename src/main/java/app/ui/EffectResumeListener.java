/*
 * Bridges single-effect fetch callbacks to the consumer in delegate, with kind choosing how
 * success and failure are reported. Kinds 0, 1 and 3 resume a coroutine Continuation, and kind 2
 * calls a Function1. Kind 0 resumes with null or the ExceptionResult, kind 1 with a ValueTriple of
 * effect, error code and message, kind 3 with a Boolean, and kind 2 passes the effect or null.
 * onStart is ignored for every kind.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.common.task.ExceptionResult;
import com.ss.android.ugc.effectmanager.effect.listener.IFetchEffectListener;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

import kotlin.jvm.functions.Function1;

public class EffectResumeListener implements IFetchEffectListener {
   // selects which of the callback variants below this instance runs
   public final int kind;
   public Object delegate;

   public EffectResumeListener(Object delegate, int kind) {
      this.kind = kind;
      this.delegate = delegate;
   }

   @Override
   public final void onSuccess(Object value) {
      switch(this.kind) {
      case 0:
         onSuccess$0((EffectResumeListener)this, value);
         return;
      case 1:
         onSuccess$1((EffectResumeListener)this, value);
         return;
      case 2:
         onSuccess$2((EffectResumeListener)this, value);
         return;
      case 3:
         onSuccess$3((EffectResumeListener)this, value);
         return;
      default:
      }
   }

   /**
    * Resumes with null whatever effect was fetched, so the caller tells success from failure only
    * by a null value versus an ExceptionResult.
    */
   public static final void onSuccess$0(EffectResumeListener listener, Object value) {
      Continuation continuation = (Continuation)listener.delegate;
      Result.constructor_impl(null);
      continuation.resumeWith(null);
   }

   /**
    * Success packs the effect with code 0 and a null message; onFail$1 mirrors this with a null
    * effect plus the failure's code and message, so callers inspect the first slot.
    */
   public static final void onSuccess$1(EffectResumeListener listener, Object value) {
      Continuation continuation = (Continuation)listener.delegate;
      ValueTriple triple = new ValueTriple<>(value, 0, (String)null);
      Result.constructor_impl(triple);
      continuation.resumeWith(triple);
   }

   /**
    * The function receives the effect on success and null on failure, so it must accept null.
    */
   public static final void onSuccess$2(EffectResumeListener listener, Object value) {
      ((Function1)listener.delegate).invoke(value);
   }

   /**
    * Reports only whether the fetch succeeded: true here, false in onFail$3.
    */
   public static final void onSuccess$3(EffectResumeListener listener, Object value) {
      Continuation continuation = (Continuation)listener.delegate;
      Boolean flag = true;
      Result.constructor_impl(flag);
      continuation.resumeWith(flag);
   }

   @Override
   public final void onStart(Effect effect) {
      switch(this.kind) {
      case 0:
         onStart$0((EffectResumeListener)this, effect);
         return;
      case 1:
         onStart$1((EffectResumeListener)this, effect);
         return;
      case 2:
         onStart$2((EffectResumeListener)this, effect);
         return;
      case 3:
         onStart$3((EffectResumeListener)this, effect);
         return;
      default:
      }
   }

   public static final void onStart$0(EffectResumeListener listener, Effect effect) {
   }

   public static final void onStart$1(EffectResumeListener listener, Effect effect) {
   }

   public static final void onStart$2(EffectResumeListener listener, Effect effect) {
   }

   public static final void onStart$3(EffectResumeListener listener, Effect effect) {
   }

   @Override
   public final void onFail(Effect effect, ExceptionResult result) {
      switch(this.kind) {
      case 0:
         onFail$0((EffectResumeListener)this, effect, result);
         return;
      case 1:
         onFail$1((EffectResumeListener)this, effect, result);
         return;
      case 2:
         onFail$2((EffectResumeListener)this, effect, result);
         return;
      case 3:
         onFail$3((EffectResumeListener)this, effect, result);
         return;
      default:
      }
   }

   // resumes with the failure result object itself
   public static final void onFail$0(EffectResumeListener listener, Effect effect, ExceptionResult result) {
      Continuation continuation = (Continuation)listener.delegate;
      Result.constructor_impl(result);
      continuation.resumeWith(result);
   }

   public static final void onFail$1(EffectResumeListener listener, Effect effect, ExceptionResult result) {
      Continuation continuation = (Continuation)listener.delegate;
      // Error code and message are read directly from result, so this kind expects a non-null
      // ExceptionResult.
      ValueTriple triple = new ValueTriple<>((Object)null, result.getErrorCode(), result.getMsg());
      Result.constructor_impl(triple);
      continuation.resumeWith(triple);
   }

   public static final void onFail$2(EffectResumeListener listener, Effect effect, ExceptionResult result) {
      ((Function1)listener.delegate).invoke((Object)null);
   }

   public static final void onFail$3(EffectResumeListener listener, Effect effect, ExceptionResult result) {
      Continuation continuation = (Continuation)listener.delegate;
      Boolean flag = false;
      Result.constructor_impl(flag);
      continuation.resumeWith(flag);
   }
}
