package app.ui;

import com.ss.android.vesdk.algorithm.VEBachAlgorithmParam;

/**
 * EnigmaAlgorithmParam - Subclass of VEBachAlgorithmParam, specialized for enigma algorithm scan parameter configuration
 *
 * Holds the enigma algorithm parameters that AlgorithmConfigBuilder writes into the configuration string.
 * Provides getAlgorithmConfig() to get the final configuration string.
 */
public final class EnigmaAlgorithmParam extends VEBachAlgorithmParam {

  /**
   * Field initializers run before this body despite their position, so defaults are set before
   * name and type.
   */
  public EnigmaAlgorithmParam() {
    setAlgorithmName("enigma");
    setAlgorithmType(11);
  }

  // Value of "enigma_scan_mode"
  public int scanMode = SourceType.CAMERA.ordinal();

  // Value of "enigma_code_type"
  public final int codeType = 3;

  // Value of "enigma_run_mode"
  public boolean runMode = false;

  public final int callType = 3;

  // Value of "enigma_enhance_camera"
  public final boolean enhanceCamera = true;

  public final ScanCodeMode scanOnce = ScanCodeMode.ETEScanCodeOnce;

  // Value of "enigma_auto_zoom_in"
  public final boolean autoZoom = true;

  @Override
  public String getPicturePath() {
    return picturePath;
  }

  @Override
  public String getAlgorithmConfig() {
    return algorithmConfig;
  }

}
