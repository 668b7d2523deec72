/*
 * Maps an integer code to the first BusinessType whose getValue matches, returning UNKNOWN when
 * none does.
 */
package app.ui;

public final class ResultStatusLookup {

    public static BusinessType fromValue(int value) {
        for (BusinessType status : BusinessType.values()) {
            if (value == status.getValue()) {
                return status;
            }
        }
        return BusinessType.UNKNOWN;
    }
}
