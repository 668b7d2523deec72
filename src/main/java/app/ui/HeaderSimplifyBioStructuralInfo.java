/*
 * Becomes true only when getIntValue returns 1 for header_simplify_bio_structural_info; every
 * other int, including 2, gives false.
 */
package app.ui;

public final class HeaderSimplifyBioStructuralInfo {
    public static final boolean headerSimplifyBioStructuralInfo;

    static {
        headerSimplifyBioStructuralInfo =
                ExperimentManager
                        .getInstance()
                        .getIntValue(31744, 0, "header_simplify_bio_structural_info", true) == 1;
    }
}
