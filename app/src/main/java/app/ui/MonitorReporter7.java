/*
 * Two-method reporting contract: post takes a Function0 and a flag; report takes a code, name,
 * data, throwable, flag and a JSONObject callback.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public interface MonitorReporter7
{
  void post(Function0 action, boolean flag);
  
  void report(int code, String name, Object data, Throwable throwable, boolean flag, Function1<? super JSONObject, Unit> extra);
}
