/*
 * Lazy initializer that returns -1 when the strategy API allows the strategy. Otherwise it reads
 * push_start_opt_strategy, with 0 passed as the default, from the ab_repo_cold_boot_muti
 * repository opened with argument 1.
 */
package app.ui;

import com.bytedance.keva.KevaImpl;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.strategy.api.IStrategyApi;

import kotlin.jvm.functions.Function0;

public final class PushStartOptStrategyFlag extends LambdaBase implements Function0 {
  public PushStartOptStrategyFlag() {
    super(0);
  }

  @Override
  public final Object invoke() {
    return ServiceManager.get().getService(IStrategyApi.class).isStrategyAllowed() ? -1 : KevaImpl.getRepo("ab_repo_cold_boot_muti", 1).getInt("push_start_opt_strategy", 0);
  }
}
