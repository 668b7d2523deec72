/*
 * Adapts effect-list fetch callbacks to five consumers selected by $type. Variants 0 and 1 resume
 * a Continuation with a Pair that is either (first effect, null) or (null, EffectFetchException).
 * Variant 2 forwards both callbacks to a wrapped listener, and variant 3 passes the first effect
 * to a Function1 and ignores failures. Variant 4 resumes a ResumableContinuation with a
 * DownloadResult. Each variant casts target to its own type, so the target given to the
 * constructor must match its $type, and an unknown $type turns both callbacks into no-ops.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.common.task.ExceptionResult;
import com.ss.android.ugc.effectmanager.common.task.IEffectPlatformBaseListener;
import com.ss.android.ugc.effectmanager.effect.listener.IFetchEffectListListener;

import java.util.List;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

// One listener class shared by several call sites; $type selects the behaviour.
public class EffectListListenerAdapter implements IFetchEffectListListener {
  public final int $type;

  /**
   * The required type depends on $type. It is cast when a callback uses it, so a mismatch shows up
   * as a ClassCastException at callback time, not at construction.
   */
  public Object target;

  public EffectListListenerAdapter(Object target, int $type) {
    this.$type = $type;
    this.target = target;
  }

  @Override
  public final void onFail(ExceptionResult exceptionResult) {
    switch ($type) {
      case 0: onFail$0((EffectListListenerAdapter) this, exceptionResult); break;
      case 1: onFail$1((EffectListListenerAdapter) this, exceptionResult); break;
      case 2: onFail$2((EffectListListenerAdapter) this, exceptionResult); break;
      case 3: onFail$3((EffectListListenerAdapter) this, exceptionResult); break;
      case 4: onFail$4((EffectListListenerAdapter) this, exceptionResult); break;
      default: break;
    }
  }

  @Override
  public final void onSuccess(Object effectList) {
    switch ($type) {
      case 0: onSuccess$0((EffectListListenerAdapter) this, effectList); break;
      case 1: onSuccess$1((EffectListListenerAdapter) this, effectList); break;
      case 2: onSuccess$2((EffectListListenerAdapter) this, effectList); break;
      case 3: onSuccess$3((EffectListListenerAdapter) this, effectList); break;
      case 4: onSuccess$4((EffectListListenerAdapter) this, effectList); break;
      default: break;
    }
  }

  public static final void onFail$0(EffectListListenerAdapter $this,
      ExceptionResult exceptionResult) {
    Continuation continuation = (Continuation) $this.target;
    String message;
    // Falls back to a fixed message when there is no result or the result has no message. For
    // example, a null exceptionResult gives "Download Effect Failed" with a null cause.
    if (exceptionResult == null || (message = exceptionResult.getMsg()) == null) {
      message = "Download Effect Failed";
    }
    Exception cause = exceptionResult != null ? exceptionResult.getException() : null;
    EffectFetchException error = new EffectFetchException(message, cause);
    // Failure puts null in the first slot and the error in the second, the mirror image of
    // onSuccess$0.
    ContinuationUtils.resume(new Pair<>(null, error), continuation);
  }

  public static final void onSuccess$0(EffectListListenerAdapter $this, Object effectList) {
    List list = (List) effectList;
    Continuation continuation = (Continuation) $this.target;
    // A null list still resumes successfully, with (null, null), so a missing list is not reported
    // as an error.
    Object first = list != null ? ListUtils.firstOrNull(list) : null;
    ContinuationUtils.resume(new Pair<>(first, null), continuation);
  }

  public static final void onFail$1(EffectListListenerAdapter $this,
      ExceptionResult exceptionResult) {
    // Same logic as onFail$0: the default message, an optional cause and a (null, error) Pair.
    Continuation continuation = (Continuation) $this.target;
    String message;
    if (exceptionResult == null || (message = exceptionResult.getMsg()) == null) {
      message = "Download Effect Failed";
    }
    Exception cause = exceptionResult != null ? exceptionResult.getException() : null;
    EffectFetchException error = new EffectFetchException(message, cause);
    ContinuationUtils.resume(new Pair<>(null, error), continuation);
  }

  public static final void onSuccess$1(EffectListListenerAdapter $this, Object effectList) {
    List list = (List) effectList;
    Continuation continuation = (Continuation) $this.target;
    // Same as onSuccess$0: the first list element, or null, goes in the first slot with no error.
    Object first = list != null ? ListUtils.firstOrNull(list) : null;
    ContinuationUtils.resume(new Pair<>(first, null), continuation);
  }

  public static final void onFail$2(EffectListListenerAdapter $this,
      ExceptionResult exceptionResult) {
    // A null wrapped listener drops the failure without throwing.
    IFetchEffectListListener listener = (IFetchEffectListListener) $this.target;
    if (listener != null) {
      listener.onFail(exceptionResult);
    }
  }

  public static final void onSuccess$2(EffectListListenerAdapter $this, Object effectList) {
    // Declared as the base listener type but cast to IFetchEffectListListener, so target must
    // implement the list listener, not just the base interface.
    IEffectPlatformBaseListener listener = (IFetchEffectListListener) $this.target;
    if (listener != null) {
      listener.onSuccess(effectList);
    }
  }

  /**
   * Failures are ignored in this variant, so the Function1 is never called when the fetch fails.
   */
  public static final void onFail$3(EffectListListenerAdapter $this,
      ExceptionResult exceptionResult) {
  }

  public static final void onSuccess$3(EffectListListenerAdapter $this, Object effectList) {
    List list = (List) effectList;
    // The function runs only when the list is non-null and its first element is non-null.
    // Otherwise the success is dropped silently.
    if (list != null) {
      Object first = ListUtils.firstOrNull(list);
      if (first != null) {
        ((Function1) $this.target).invoke(first);
      }
    }
  }

  public static final void onFail$4(EffectListListenerAdapter $this,
      ExceptionResult exceptionResult) {
    // Without an exceptionResult, the error code defaults to -1 and the message to
    // "fetchEffectByIds failed". A result with no message keeps its own error code but uses that
    // default text.
    Integer errorCode = exceptionResult != null ? exceptionResult.getErrorCode() : -1;
    String message;
    if (exceptionResult == null || (message = exceptionResult.getMsg()) == null) {
      message = "fetchEffectByIds failed";
    }
    DownloadResult result = new DownloadResult<>(errorCode, message, null);
    ResultWrapper.constructor_impl(result);
    ((ResumableContinuation) $this.target).resumeWith(result);
  }

  public static final void onSuccess$4(EffectListListenerAdapter $this, Object effectList) {
    Continuation continuation = (ResumableContinuation) $this.target;
    // Success wraps the delivered list object unchanged, with no first-element extraction, unlike
    // variants 0, 1 and 3.
    DownloadResult result = new DownloadResult<>(effectList);
    ResultWrapper.constructor_impl(result);
    continuation.resumeWith(result);
  }
}
