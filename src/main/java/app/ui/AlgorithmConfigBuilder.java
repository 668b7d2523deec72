/*
 * Produces the JSON graph configuration for the enigma algorithm. The graph is a blit node linked
 * to an enigma node, and its integer parameters come from an EnigmaAlgorithmParam made with the
 * builder. build writes the text into that object's algorithmConfig, logs it and returns the same
 * object.
 */
package app.ui;

/**
 * AlgorithmConfigBuilder - Builds the enigma algorithm graph configuration
 */
public final class AlgorithmConfigBuilder {
  /**
   * Created once per builder, and build mutates and returns this same instance. Callers can change
   * the non-final scanMode or runMode before calling build to alter the output, and repeated
   * builds overwrite algorithmConfig.
   */
  public final EnigmaAlgorithmParam params;

  public AlgorithmConfigBuilder() {
    this.params = new EnigmaAlgorithmParam();
  }

  /** Build algorithm configuration and set to params */
  public EnigmaAlgorithmParam build() {
    EnigmaAlgorithmParam param = params;
    // Booleans become 1 or 0. With the defaults (runMode false, enhanceCamera true, autoZoom
    // true), this gives enigma_run_mode 0, enigma_enhance_camera 1 and enigma_auto_zoom_in 1.
    // enigma_decode_multiple is fixed at 0, enigma_enable_rf at 1 and enigma_call_type at 0. The
    // pooled builder goes back through release, which yields the finished string.
    param.algorithmConfig = StringBuilderPool.release(StringBuilderPool.acquire()
        .append("{   \"version\": \"1.0\",   \"mode\":    2,   \"name\":    \"AlgorithmGraph_ecRgUcf7dhb9dzco8d9bfb5dccWd\",   \"size\":    {      \"width\":   0,      \"height\":  0   },   \"nodes\":   [{         \"name\":    \"blit_0\",         \"type\":    \"blit\",         \"config\":  {            \"keyMaps\": {               \"intParam\":    {               },               \"floatParam\":  {               },               \"stringParam\": {               },               \"pathParam\":   {               }            }         }      }, {         \"name\":    \"enigma\",         \"type\":    \"enigma\",         \"config\":  {            \"keyMaps\": {               \"intParam\":    {                  \"enigma_scan_mode\": ")
        .append(param.scanMode).append(",                  \"enigma_run_mode\": ").append(param.runMode ? 1 : 0)
        .append(",                  \"enigma_enhance_camera\": ").append(param.enhanceCamera ? 1 : 0)
        .append(",                  \"enigma_auto_zoom_in\": ").append(param.autoZoom ? 1 : 0)
        .append(",                  \"enigma_decode_multiple\": ").append(0)
        .append(",                  \"enigma_code_type\": ").append(param.codeType)
        .append(",                  \"enigma_enable_rf\": 1,                  \"enigma_call_type\": 0               },               \"floatParam\":  {               },               \"stringParam\": {               }            }         }      }],   \"links\":   [{      \"fromNode\":    \"blit_0\",      \"fromIndex\":   0,      \"toNode\":  \"enigma\",      \"toIndex\": 0   }]}"));
    // Logged after it is stored, so the log shows exactly the text the caller receives.
    LogUtils.log("VEBachQRCodeParam", StringBuilderPool.release(StringBuilderPool.acquire().append("config json:\n").append(param.algorithmConfig)));
    return params;
  }
}
