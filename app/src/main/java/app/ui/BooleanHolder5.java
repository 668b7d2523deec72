/*
 * Holds one immutable boolean; the no-arg and int constructors both set it to false.
 */
package app.ui;

public final class BooleanHolder5 {
    public final boolean value;

    public BooleanHolder5() {
        this(false);
    }

    public BooleanHolder5(boolean value) {
        this.value = value;
    }

    public BooleanHolder5(int i) {
        this(false);
    }
}
