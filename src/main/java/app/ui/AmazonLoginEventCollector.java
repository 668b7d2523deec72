/*
 * Flow collector that handles each emitted value by running a new FlowEmitAction, built from that
 * value plus the handler, timestamp, session id, event name and code fixed at construction, inside
 * the holder's coroutine context through withContext. emit returns the suspension marker when that
 * call suspends and Unit otherwise, so any value the action produces is dropped.
 */
package app.ui;

import kotlin.Unit;

public final class AmazonLoginEventCollector<T> implements FlowCollector {
  
  public final long timestamp;
  
  public final String sessionId;
  
  public final CoroutineContextHolder scope;
  
  public final AmazonLoginHandler handler;
  
  public final String eventName;
  
  public final int eventCode;
  
  @Override
  public final Object emit(Object paramObject, Continuation paramContinuation) {
    Object object = CoroutineLauncher6.withContext(paramContinuation, scope.getCoroutineContext(), new FlowEmitAction(paramObject, null, handler, timestamp, sessionId, eventName, eventCode));
    return (object == CoroutineSingletons.getCoroutineSuspended()) ? object : Unit.INSTANCE;
  }
  
  public AmazonLoginEventCollector(CoroutineContextHolder paramCoroutineContextHolder, AmazonLoginHandler paramAmazonLoginHandler, long paramLong, String paramString1, String paramString2, int paramInt) {
    this.scope = paramCoroutineContextHolder;
    this.handler = paramAmazonLoginHandler;
    this.timestamp = paramLong;
    this.sessionId = paramString1;
    this.eventName = paramString2;
    this.eventCode = paramInt;
  }
}
