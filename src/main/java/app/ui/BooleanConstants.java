/*
 * Creates one state from Boolean.FALSE and exposes that same object through two static fields.
 */
package app.ui;

public final class BooleanConstants {
    public static final MutableState falseFlag;
    public static final MutableState falseFlagAlias;

    static {
        Boolean b = Boolean.FALSE;
        falseFlag = StateFlowSymbols.of(b);
        falseFlagAlias = falseFlag;
    }
}
