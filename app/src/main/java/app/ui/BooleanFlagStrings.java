/*
 * Turns a nullable Boolean into a flag string: true gives "1", while false and null both give "0".
 */
package app.ui;

public final class BooleanFlagStrings {

    public static final String toFlagString(Boolean flag) {
        if (flag == null) {
            return "0";
        }
        boolean v = flag.booleanValue();
        return v ? "1" : "0";
    }
}
