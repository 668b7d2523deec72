/*
 * Set true only when header_simplify_bio_fold yields exactly 1 from getIntValue at class load.
 */
package app.ui;

public final class HeaderSimplifyBioFold {
    public static final boolean headerSimplifyBioFold;

    static {
        headerSimplifyBioFold =
                ExperimentManager.getInstance().getIntValue(31744, 0, "header_simplify_bio_fold", true) == 1;
    }
}
