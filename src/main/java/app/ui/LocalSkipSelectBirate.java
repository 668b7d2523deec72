/*
 * Interface constant, true only when local_skip_select_birate reads exactly 1 at interface
 * initialization.
 */
package app.ui;

public interface LocalSkipSelectBirate {
    boolean localSkipSelectBirate =
            ExperimentManager.getInstance().getIntValue(31744, 0, "local_skip_select_birate", true) == 1;
}
