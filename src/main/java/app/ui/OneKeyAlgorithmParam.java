/*
 * Holds one-key camera processing settings with defaults, and copies each field into a new
 * TEOneKeyProcessParams on every toAlgorithmParam call. Callers set fields before converting.
 * Later changes to this object leave params that were already built unchanged.
 */
package app.ui;

import com.ss.android.ttvecamera.cameraalgorithm.TEOneKeyProcessParams;

public final class OneKeyAlgorithmParam extends AlgorithmParam {
  public boolean enableHdr = true;
  public boolean enableDenoise = false;
  public boolean enableAfs = false;
  public boolean enableHdrV2 = true;
  public boolean enableAsyncProcess = true;
  public boolean enableDayScene = true;
  public boolean enableNightScene = true;
  public boolean isFirstFrame = false;
  public boolean enableAlgoConfig = true;
  /**
   * Final, so every converted params gets 3 detect frames.
   */
  public final int cvdetectFrames = 3;
  /**
   * iso, maxIso and minIso default to 0 and are copied as they are, with no range check here.
   */
  public int iso = 0;
  public int maxIso = 0;
  public int minIso = 0;
  /**
   * Key=value pairs joined by '&' and passed unchanged as params.algParams; the newlines and
   * leading spaces are part of the string.
   */
  public String algParams =
      "luminance_target_string=175,155\n"
          + "      & contrast_factor_float=0.3f\n"
          + "      & saturation_factor_float=0.3f\n"
          + "      & amount_float=2.f\n"
          + "      & ratio_float=0.02f\n"
          + "      & noise_factor_float=1.f\n"
          + "      & current_pixel_weight_float=0.5f\n"
          + "      & hdr_version_int=4\n"
          + "      & luma_trigger_float=37.8\n"
          + "      & over_trigger_float=-1\n"
          + "      & under_trigger_float=-1\n"
          + "      & asf_scene_mode_int=5";
  public boolean enableDetectAlgo = false;
  public String lutTablePath = "";

  @Override
  public final TEOneKeyProcessParams toAlgorithmParam() {
    TEOneKeyProcessParams params = new TEOneKeyProcessParams();
    params.enableHDR = this.enableHdr;
    params.enableDenoise = this.enableDenoise;
    params.enableAfs = this.enableAfs;
    params.enableHdrV2 = this.enableHdrV2;
    params.enableAsyncProcess = this.enableAsyncProcess;
    params.enableDayScene = this.enableDayScene;
    params.enableNightScene = this.enableNightScene;
    params.algParams = this.algParams;
    params.isFirstFrame = this.isFirstFrame;
    params.enableAlgoConfig = this.enableAlgoConfig;
    params.cvdetectFrames = this.cvdetectFrames;
    params.iso = this.iso;
    params.maxIso = this.maxIso;
    params.minIso = this.minIso;
    params.enableDetectAlgo = this.enableDetectAlgo;
    params.lutTablePath = this.lutTablePath;
    return params;
  }
}
