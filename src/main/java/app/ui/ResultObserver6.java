/*
 * Rx observer that routes each event to one of four handler families chosen by kind, casting
 * target to the type that family expects: 0 a Function0 action callback, 1 an AttributionCallback,
 * 2 a task-event Function1, and 3 a TouchPointFetchSubscriber whose emitter receives forwarded
 * events. Other kinds ignore every event. Subscribe events are ignored by all kinds, and only kind
 * 3 reacts to completion.
 */
package app.ui;

import com.bytedance.touchpoint.api.model.AttributionResponse;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class ResultObserver6 implements RxObserver {
  /**
   * Set once in the constructor; target must match the type this kind expects, or the casts in the
   * handlers throw ClassCastException.
   */
  public final int kind;
  public Object target;

  public static final void onCompleteTaskEventCallback(ResultObserver6 touchPointRequestSubscriber) {}
  /**
   * Passes the item on unchanged; a null target makes this a no-op.
   */
  public static final void onNextTaskEventCallback(ResultObserver6 touchPointRequestSubscriber, Object s) {
    Function1 function1 = (Function1) touchPointRequestSubscriber.target;
    if (function1 != null)
      function1.invoke(s);
  }
  public static final void onErrorTaskEventCallback(ResultObserver6 touchPointRequestSubscriber, Throwable e) {
    Function1 function1 = (Function1) touchPointRequestSubscriber.target;
    if (function1 != null) {
      // The error becomes a TaskEventResult that holds the exception message, or the fixed code
      // "100000" when the message is null, with null as its second argument.
      String message = e.getMessage();
      String result = message;
      if (message == null)
        result = "100000";
      function1.invoke(new TaskEventResult(result, null));
    }
  }
  public static final void onSubscribeTaskEventCallback(ResultObserver6 touchPointRequestSubscriber, Disposable d) {}
  public static final void onCompleteForward(ResultObserver6 touchPointRequestSubscriber) {
    ((TouchPointFetchSubscriber) touchPointRequestSubscriber.target).emitter.onComplete();
  }
  public static final void onErrorForward(ResultObserver6 touchPointRequestSubscriber, Throwable e) {
    ((TouchPointFetchSubscriber) touchPointRequestSubscriber.target).emitter.onError(e);
  }
  /**
   * Completes the emitter right after emitting, so the upstream is treated as single-valued.
   */
  public static final void onNextForward(ResultObserver6 touchPointRequestSubscriber, Object s) {
    ((TouchPointFetchSubscriber) touchPointRequestSubscriber.target).emitter.onNext(s);
    ((TouchPointFetchSubscriber) touchPointRequestSubscriber.target).emitter.onComplete();
  }
  public static final void onSubscribeForward(ResultObserver6 touchPointRequestSubscriber, Disposable d) {}
  public static final void onCompleteAttributionAction(ResultObserver6 touchPointRequestSubscriber) {}
  /**
   * Any error falls back to running the action callback.
   */
  public static final void onErrorAttributionAction(ResultObserver6 touchPointRequestSubscriber, Throwable e) {
    ((Function0)touchPointRequestSubscriber.target).invoke();
  }
  public static final void onNextAttributionAction(ResultObserver6 touchPointRequestSubscriber, Object s) {
    AttributionResponse response = (AttributionResponse)s;
    // Action 1 runs handleAction(11) without the callback, action 3 runs handleAction(11) and then
    // the callback, and any other action value runs only the callback; for example, action 2 calls
    // just the callback.
    if (response.action == 1) {
      TouchPointInitializer.access$handleAction(TouchPointInitializer.instance, Integer.valueOf(11));
      return;
    } 
    if (response.action == 3) {
      TouchPointInitializer.access$handleAction(TouchPointInitializer.instance, Integer.valueOf(11));
      ((Function0)touchPointRequestSubscriber.target).invoke();
      return;
    } 
    ((Function0)touchPointRequestSubscriber.target).invoke();
  }
  public static final void onSubscribeAttributionAction(ResultObserver6 touchPointRequestSubscriber, Disposable d) {}
  public static final void onCompleteAttributionCallback(ResultObserver6 touchPointRequestSubscriber) {}
  public static final void onErrorAttributionCallback(ResultObserver6 touchPointRequestSubscriber, Throwable e) {
    ((AttributionCallback)touchPointRequestSubscriber.target).onFail();
  }
  public static final void onNextAttributionCallback(ResultObserver6 touchPointRequestSubscriber, Object s) {
    AttributionResponse response = (AttributionResponse)s;
    // Only action 2 counts as success and hands the response on; any other action, like any error,
    // ends in onFail.
    if (response.action == 2) {
      ((AttributionCallback)touchPointRequestSubscriber.target).onSuccess(response);
      return;
    } 
    ((AttributionCallback)touchPointRequestSubscriber.target).onFail();
  }
  public static final void onSubscribeAttributionCallback(ResultObserver6 touchPointRequestSubscriber, Disposable d) {}
    @Override
  public final void onComplete() {
    switch (this.kind) {
      case 0: 
        onCompleteAttributionAction(this);
        return;
      case 1: 
        onCompleteAttributionCallback(this);
        return;
      case 2: 
        onCompleteTaskEventCallback(this);
        return;
      case 3: 
        onCompleteForward(this);
        return;
      default: 
        return;
    } 
  }
    @Override
  public final void onError(Throwable throwable) {
    // The error paths differ by kind: 0 runs the action callback, 1 calls onFail, 2 delivers an
    // error result, and 3 forwards the throwable.
    switch (this.kind) {
      case 0: 
        onErrorAttributionAction(this, throwable);
        return;
      case 1: 
        onErrorAttributionCallback(this, throwable);
        return;
      case 2: 
        onErrorTaskEventCallback(this, throwable);
        return;
      case 3: 
        onErrorForward(this, throwable);
        return;
      default: 
        return;
    } 
  }
    @Override
  public final void onNext(Object object) {
    switch (this.kind) {
      case 0: 
        onNextAttributionAction(this, object);
        return;
      case 1: 
        onNextAttributionCallback(this, object);
        return;
      case 2: 
        onNextTaskEventCallback(this, object);
        return;
      case 3: 
        onNextForward(this, object);
        return;
      default: 
        return;
    } 
  }
    @Override
  public final void onSubscribe(Disposable d) {
    switch (this.kind) {
      case 0: 
        onSubscribeAttributionAction(this, d);
        return;
      case 1: 
        onSubscribeAttributionCallback(this, d);
        return;
      case 2: 
        onSubscribeTaskEventCallback(this, d);
        return;
      case 3: 
        onSubscribeForward(this, d);
        return;
      default: 
        return;
    } 
  }
  /**
   * One class serves every kind, and kind together with target selects the behavior.
   */
  public ResultObserver6(Object object, int n) {
    this.kind = n;
    this.target = object;
  }
}
