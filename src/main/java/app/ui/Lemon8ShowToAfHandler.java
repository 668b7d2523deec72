/*
 * Three-argument callback that logs a show event and launches Lemon8PidReportLambda with the
 * params map on a scope built from the IO dispatcher. It returns a CoroutineResult holding null
 * without waiting for the report.
 */
package app.ui;

import com.bytedance.router.util.Logger;

import java.util.Map;

public final class Lemon8ShowToAfHandler implements ThreeArgCallback, FunctionMarker {

  @Override
  public final Object invoke(Object target, Object params, Object extra) {
  // target and extra are ignored; params must be a Map or null, or the cast throws.
  Map map = (Map)params;
    Logger.d("Lemon8BottomButtonConfigProvider", "MOB_SHOW_TO_AF");
    CoroutineLauncher6.launch(
        CoroutineScopeFactory2.create(CoroutineDispatchers.ioDispatcher),
        null,
        null,
        new Lemon8PidReportLambda(map, null),
        3
    );
    return new CoroutineResult(null);
  }
}
