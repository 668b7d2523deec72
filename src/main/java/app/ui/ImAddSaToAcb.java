/*
 * Stores the raw int for im_add_sa_to_acb, requested with 0, once.
 */
package app.ui;

public final class ImAddSaToAcb {
    public static final int imAddSaToAcb;

    static {
        imAddSaToAcb = ExperimentManager.getInstance().getIntValue(31744, 0, "im_add_sa_to_acb", true);
    }
}
