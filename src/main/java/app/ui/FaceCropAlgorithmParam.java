/*
 * A batch-algorithm parameter that passes 14, "bach_face_crop" and false to its base constructor;
 * its flag and three strings start unset.
 */
package app.ui;

import com.ss.android.vesdk.algorithm.VEBachAlgorithmParam;

public final class FaceCropAlgorithmParam extends VEBachAlgorithmParam {
    public boolean enabled;
    public String firstString;
    public String secondString;
    public String thirdString;

    public FaceCropAlgorithmParam() {
        super(14, "bach_face_crop", false);
    }
}
