/*
 * Config switch that is on only when FeatureGate is enabled and the reader returns 1 for this
 * class.
 */
package app.ui;

@TakoConfigSwitch("tako_remove_bottom_disclaimer")
public final class RemoveBottomDisclaimerFlag {
    public static final RemoveBottomDisclaimerFlag INSTANCE = new RemoveBottomDisclaimerFlag();

    public static boolean isRemoveBottomDisclaimer() {
        return FeatureGate.isEnabled() && TakoConfigReader.getIntValue(0, RemoveBottomDisclaimerFlag.class) == 1;
    }

}
