/*
 * Reads the AME transformation entrance switch on every call, passing false as the last argument
 * to getBoolean.
 */
package app.ui;

public final class AmeTransformationEntranceFlag {
    public static final boolean isAmeTransformationEntranceEnabled() {
        return SettingsManager2.getPrimaryProvider().getBoolean(
                31744,
                "ame_transformation_entrance",
                true,
                false
        );
    }
}
