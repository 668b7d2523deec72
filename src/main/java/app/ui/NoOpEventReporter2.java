/*
 * EventReporter40 that does nothing: both onEvent overloads ignore their input, the callback
 * overload never calls back, and isInit stays false even after init.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.json.JSONObject;

/**
 * 空事件上报器
 *
 */
public final class NoOpEventReporter2 implements EventReporter40 {

  @Override
  public boolean onEvent(String event, JSONObject payload) {
    // Always false, whatever event or payload is passed.
    return false;
  }

  @Override
  public void onEvent(String event, JSONObject payload, Function2<? super Boolean, ? super String, Unit> callback) {
  }

  @Override
  public boolean isInit() {
    return false;
  }

  @Override
  public void init() {
  }

  @Override
  public void release() {
  }
}
