/*
 * Singleton preload stage whose getValue returns "success"; INSTANCE and value are set once in the
 * static block, and equals treats any SuccessState7 as equal, consistent with the constant
 * hashCode.
 */
package app.ui;

public final class SuccessState7 extends PreloadState8 {
    public static final SuccessState7 INSTANCE;
    public static final String value;

    static {
        INSTANCE = new SuccessState7();
        value = "success";
    }

    @Override
    public final boolean equals(Object other) {
        return this != other ? (other instanceof SuccessState7) && true : true;
    }

    @Override
    public final String getValue() {
        return SuccessState7.value;
    }

    @Override
    public final int hashCode() {
        return -1888628579;
    }

    @Override
    public final String toString() {
        return "SUCCESS";
    }
}
