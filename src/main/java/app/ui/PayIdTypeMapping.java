/*
 * Builds, once at class load, an ordinal-indexed table that gives the PayIdType switch cases 1 and
 * 2.
 */
package app.ui;

/**
 * Switch table for {@link PayIdType}.
 */
public final class PayIdTypeMapping {
    public static final int[] $SwitchMap$X$PayIdType;

    static {
        int[] is = new int[PayIdType.values().length];
        // Each constant has its own try block, so one missing at run time leaves its slot at 0
        // without affecting the other.
        try {
            is[PayIdType.PAY_INSTRUMENT_ID.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[PayIdType.MERCHANT_ORDER_ID.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$X$PayIdType = is;
    }
}
