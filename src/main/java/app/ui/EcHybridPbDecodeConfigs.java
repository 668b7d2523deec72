/*
 * Loads the ec_hybrid_pb_decode_config array once at class load. It passes an empty array as the
 * fallback and uses that array again if the provider returns null, so decodeConfigs is never null.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.proto.hybrid.EcHybridPbDecodeConfigModel;

public final class EcHybridPbDecodeConfigs {
  public static final EcHybridPbDecodeConfigModel[] decodeConfigs;

  static {
    EcHybridPbDecodeConfigModel[] defaults = new EcHybridPbDecodeConfigModel[0];
    EcHybridPbDecodeConfigModel[] result = (EcHybridPbDecodeConfigModel[]) SettingsManager2.getPrimaryProvider().getObject(EcHybridPbDecodeConfigModel[].class, defaults, "ec_hybrid_pb_decode_config", true);
    decodeConfigs = result != null ? result : defaults;
  }
}
