/*
 * Maps an integer to the JoinStatus whose value matches, scanning values in declaration order so
 * the first match wins.
 */
package app.ui;

public final class GroupStatusUtils {
    public static JoinStatus fromValue(int i) {
        for (JoinStatus joinStatus : JoinStatus.values()) {
            if (joinStatus.getValue() == i) {
                return joinStatus;
            }
        }
        // No status carries this value.
        return JoinStatus.UNKNOWN;
    }
}
