/*
 * Builds a TERhythmicMotionParam that shares this object's three-element cropList array. maxAlpha
 * and maxVelocity are always set to zero, and the enabled flag isn't copied.
 */
package app.ui;

import com.ss.android.ttvecamera.cameraalgorithm.TECameraAlgorithmParam;
import com.ss.android.ttvecamera.cameraalgorithm.TERhythmicMotionParam;

public final class RhythmicMotionAlgorithmParam extends AlgorithmParam {
  public boolean enabled;
  public final float[] cropList = new float[3];

  @Override
  public final TECameraAlgorithmParam toAlgorithmParam() {
    TERhythmicMotionParam param = new TERhythmicMotionParam();
    param.cropList = this.cropList;
    param.maxAlpha = 0;
    param.maxVelocity = 0;
    return param;
  }
}
