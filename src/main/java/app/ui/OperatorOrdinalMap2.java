/*
 * Builds a table once, at class initialization, from each Operator constant's ordinal to a case
 * number. EQ, CT, GT, GE, LT, LE, NE, IN and NI get 1 through 9 in that order, so switch code can
 * branch on small fixed numbers.
 */
package app.ui;

import com.bytedance.geckox.settings.model.Operator;

// Maps Operator ordinals to switch case indices.
public final class OperatorOrdinalMap2 {
    /**
     * Indexed by Operator.ordinal(). An entry of 0 means that constant has no case number.
     */
    public static final int[] $SwitchMap$com$bytedance$geckox$settings$model$Operator;

    static {
        // Sized from values(), so every ordinal present at run time is a valid index.
        int[] mapping = new int[Operator.values().length];
        // Each entry has its own try. If a constant is missing from the Operator class loaded at
        // run time, NoSuchFieldError skips only that entry: its slot stays 0 and the others are
        // still filled.
        try {
            mapping[Operator.EQ.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[Operator.CT.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[Operator.GT.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[Operator.GE.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[Operator.LT.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[Operator.LE.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[Operator.NE.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[Operator.IN.ordinal()] = 8;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[Operator.NI.ordinal()] = 9;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$com$bytedance$geckox$settings$model$Operator = mapping;
    }
}
