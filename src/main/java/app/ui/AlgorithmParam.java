/*
 * Base for settings holders that each build a camera algorithm parameter.
 */
package app.ui;

import com.ss.android.ttvecamera.cameraalgorithm.TECameraAlgorithmParam;

public abstract class AlgorithmParam {
  public abstract TECameraAlgorithmParam toAlgorithmParam();
}
