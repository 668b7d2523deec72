/*
 * No-argument callback that fetches the paid-content video hot-swap service from ServiceManager on
 * every invoke; nothing is cached.
 */
package app.ui;

import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.videohotswap.service.IPaidContentVideoHotSwapService;

import kotlin.jvm.functions.Function0;

public final class PaidHotSwapServiceGetter extends LambdaBase implements Function0 {
  @Override
  public final Object invoke() {
    return ServiceManager.get().getService(IPaidContentVideoHotSwapService.class);
  }

  public PaidHotSwapServiceGetter() {
    super(0);
  }
}
