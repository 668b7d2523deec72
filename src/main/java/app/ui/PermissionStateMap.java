/*
 * Builds a table from PermissionResult ordinals to switch case numbers 1 to 3 so that a switch
 * over the enum can use an int array. Constants not listed, or missing at runtime, keep 0 and fall
 * to the switch's default branch.
 */
package app.ui;

/**
 * 权限结果到 switch 分支序号的映射
 */
public final class PermissionStateMap {
    public static final int[] $SwitchMap$app$ui$PermissionResult;

    static {
        // The table is sized by the enum's runtime values(), so any ordinal present at runtime is
        // a valid index.
        int[] map = new int[PermissionResult.values().length];
        // 枚举常量缺失时跳过对应分支
        try {
            map[PermissionResult.GRANTED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[PermissionResult.THIS_OPERATION_NOT_PERMITTED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[PermissionResult.DENIED_PERMANENT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$PermissionResult = map;
    }
}
