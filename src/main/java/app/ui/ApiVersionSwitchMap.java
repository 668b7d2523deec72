/*
 * Builds a table indexed by ApiVersion ordinal that gives V1 the value 1, V2 the value 2, and
 * every other constant 0.
 */
package app.ui;

public final class ApiVersionSwitchMap {
    public static final int[] $SwitchMap$app$ui$ApiVersion = new int[ApiVersion.values().length];

    static {
        try { $SwitchMap$app$ui$ApiVersion[ApiVersion.V1.ordinal()] = 1; } catch (NoSuchFieldError ignored) {}
        try { $SwitchMap$app$ui$ApiVersion[ApiVersion.V2.ordinal()] = 2; } catch (NoSuchFieldError ignored) {}
    }
}
