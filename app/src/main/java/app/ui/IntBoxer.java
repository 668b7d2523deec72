/*
 * Boxes an int but treats Integer.MIN_VALUE as a sentinel for null; for example, 5 becomes 5 and
 * MIN_VALUE becomes null.
 */
package app.ui;

public final class IntBoxer {
    public static final Integer boxNullable(int value){
        Integer Int = value;
        Int.intValue();
        if (value == Integer.MIN_VALUE) {
            return null;
        }else {
            return Int;
        }
    }
}
