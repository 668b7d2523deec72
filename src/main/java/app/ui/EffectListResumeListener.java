/*
 * Bridges effect-list fetch callbacks to the consumer held in delegate: a Function1 for kinds 0
 * and 2, a coroutine Continuation for kind 1, and a stream Emitter for kinds 3 and 4. onSuccess
 * and onFail each switch on kind to a static handler that casts delegate back to the type that
 * kind expects, so the delegate given to the constructor must match kind. A kind outside 0 to 4
 * ignores both events.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.common.task.ExceptionResult;
import com.ss.android.ugc.effectmanager.effect.listener.IFetchEffectListListener;

import kotlin.jvm.functions.Function1;

public class EffectListResumeListener implements IFetchEffectListListener {
   // selects which of the callback variants below this instance runs
   public final int kind;
   public Object delegate;

   public EffectListResumeListener(Object delegate, int kind) {
      this.kind = kind;
      this.delegate = delegate;
   }

   @Override
   public final void onSuccess(Object value) {
      switch(this.kind) {
      case 0:
         onSuccess$0((EffectListResumeListener)this, value);
         return;
      case 1:
         onSuccess$1((EffectListResumeListener)this, value);
         return;
      case 2:
         onSuccess$2((EffectListResumeListener)this, value);
         return;
      case 3:
         onSuccess$3((EffectListResumeListener)this, value);
         return;
      case 4:
         onSuccess$4((EffectListResumeListener)this, value);
         return;
      default:
      }
   }

   /**
    * A null list is dropped, so the function only ever sees non-null results; because onFail$0 is
    * empty, a kind-0 caller hears nothing on a failure or a null response.
    */
   public static final void onSuccess$0(EffectListResumeListener listener, Object value) {
      if (value != null) {
         ((Function1)listener.delegate).invoke(value);
      }
   }

   /**
    * A null response is turned into a failure so the suspended caller still resumes instead of
    * waiting; for example, null resumes with a ResultFailure wrapping RuntimeException("response
    * null"), while a non-null list resumes with the boxed list.
    */
   public static final void onSuccess$1(EffectListResumeListener listener, Object value) {
      if (value == null) {
         Continuation continuation = (Continuation)listener.delegate;
         RuntimeException error = new RuntimeException("response null");
         ResultFailure failure = new ResultFailure(error);
         Result.constructor_impl(failure);
         Result boxed = Result.box_impl(failure);
         Result.constructor_impl(boxed);
         continuation.resumeWith(boxed);
         return;
      }

      Continuation continuation = (Continuation)listener.delegate;
      Result.constructor_impl(value);
      Result boxed = Result.box_impl(value);
      Result.constructor_impl(boxed);
      continuation.resumeWith(boxed);
   }

   public static final void onSuccess$2(EffectListResumeListener listener, Object value) {
      if (value != null) {
         ((Function1)listener.delegate).invoke(value);
      }
   }

   /**
    * Checking isDisposed first avoids emitting into a cancelled subscription, and a null list is
    * replaced by EmptyItemList.INSTANCE so subscribers receive an item rather than null.
    */
   public static final void onSuccess$3(EffectListResumeListener listener, Object value) {
      if (!((Emitter)listener.delegate).isDisposed()) {
         ((Emitter)listener.delegate).onNext(value == null ? EmptyItemList.INSTANCE : value);
      }

   }

   public static final void onSuccess$4(EffectListResumeListener listener, Object value) {
      if (!((Emitter)listener.delegate).isDisposed()) {
         ((Emitter)listener.delegate).onNext(value == null ? EmptyItemList.INSTANCE : value);
      }

   }

   @Override
   public final void onFail(ExceptionResult result) {
      switch(this.kind) {
      case 0:
         onFail$0((EffectListResumeListener)this, (ExceptionResult)result);
         return;
      case 1:
         onFail$1((EffectListResumeListener)this, (ExceptionResult)result);
         return;
      case 2:
         onFail$2((EffectListResumeListener)this, (ExceptionResult)result);
         return;
      case 3:
         onFail$3((EffectListResumeListener)this, (ExceptionResult)result);
         return;
      case 4:
         onFail$4((EffectListResumeListener)this, (ExceptionResult)result);
         return;
      default:
      }
   }

   public static final void onFail$0(EffectListResumeListener listener, ExceptionResult result) {
   }

   /**
    * Substitutes RuntimeException("unknown error") when result or its exception is null, so the
    * continuation is resumed with a failure that always carries a cause.
    */
   public static final void onFail$1(EffectListResumeListener listener, ExceptionResult result) {
      Continuation continuation = (Continuation)listener.delegate;
      Exception exception;
      if (result == null || (exception = result.getException()) == null) {
         exception = new RuntimeException("unknown error");
      }

      ResultFailure failure = new ResultFailure(exception);
      Result.constructor_impl(failure);
      Result boxed = Result.box_impl(failure);
      Result.constructor_impl(boxed);
      continuation.resumeWith(boxed);
   }

   public static final void onFail$2(EffectListResumeListener listener, ExceptionResult result) {
   }

   /**
    * Forwards the reported exception to the emitter's onError unless the subscriber has already
    * disposed; kinds 3 and 4 behave identically here and in onSuccess.
    */
   public static final void onFail$3(EffectListResumeListener listener, ExceptionResult result) {
      if (!((Emitter)listener.delegate).isDisposed()) {
         ((Emitter)listener.delegate).onError(result.getException());
      }

   }

   public static final void onFail$4(EffectListResumeListener listener, ExceptionResult result) {
      if (!((Emitter)listener.delegate).isDisposed()) {
         ((Emitter)listener.delegate).onError(result.getException());
      }

   }
}
