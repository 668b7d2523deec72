/*
 * Exposes the wallet IAP optimization experiment params as a ParamsProvider5 through one shared
 * INSTANCE.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.wallet.LiveWalletIAPOptimizationExperimentParams;

import java.util.Map;

/** A provider of wallet IAP optimization experiment params. */
public final class IapOptimizationParamsProvider implements ParamsProvider5 {
  public static final IapOptimizationParamsProvider INSTANCE = new IapOptimizationParamsProvider();

  @Override
  public final Map<String, ?> getParams() {
    // Reads the setting on every call; nothing is cached here.
    return LiveWalletIAPOptimizationExperimentParams.INSTANCE.getValue();
  }
}
