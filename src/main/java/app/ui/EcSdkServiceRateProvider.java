package app.ui;

import com.ss.android.ugc.aweme.ecommerce.monitor.ECSDKTracker;

import kotlin.jvm.functions.Function0;

public final class EcSdkServiceRateProvider extends LambdaBase implements Function0<Float> {

  public EcSdkServiceRateProvider() {
    super(0);
  }

  @Override
  public Float invoke() {
    Float serviceRate = ECSDKTracker.INSTANCE.getConfigData().getServiceRate;
    // Falls back to 0.1 when the config holds no service rate.
    return (serviceRate != null ? serviceRate : 0.1F);
  }
}
