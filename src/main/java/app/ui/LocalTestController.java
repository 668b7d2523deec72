/*
 * Looks up the local-test service once per controller instance through ServiceManager and reports
 * whether a real implementation is present.
 */
package app.ui;

import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.local_test.LocalTestApi;
import com.ss.android.ugc.aweme.service.downgrade.DefaultLocalTestImpl;

@StrategyMarker
public final class LocalTestController {
  public static final int LOCAL_TEST_STATE_OFF = 0;
  public final LocalTestApi api = ServiceManager.get().getService(LocalTestApi.class);

  public static final boolean isEnabled() {
    LocalTestApi api = LocalTestHolder.CONTROLLER.api;
    // Enabled only when the lookup returned an object that is neither null nor the default
    // downgrade implementation.
    return !(api == null || api instanceof DefaultLocalTestImpl);
  }
}
