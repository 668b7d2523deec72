/*
 * True only when the experiment value reads 1; the default 0 disables it.
 */
package app.ui;

public final class AddressListExperiment {
    public static boolean isJediAssemEnabled() {
        return ExperimentManager.getInstance().getIntValue(31744, 0, "ec_address_list_jedi_2_assem", true) == 1;
    }
}
