/*
 * MonitorReporter7 whose post and report have empty bodies, so every call returns at once without
 * running the Function0 or invoking the extra callback.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public final class  NoOpMonitorReporter
  implements MonitorReporter7
{
  @Override
  public final void post(Function0 action, boolean flag) {}
  
  @Override
  public final void report(int code, String name, Object data, Throwable throwable, boolean flag, Function1<? super JSONObject, Unit> extra) {}
}
