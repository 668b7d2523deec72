/*
 * Builds a table indexed by RequestStatus ordinal in which LOADING gives 1, SUCCESS 2 and ERROR 3,
 * and any other constant keeps 0.
 */
package app.ui;

public final class RequestStatusSwitchMap {
    public static final int[] $SwitchMap$app$ui$RequestStatus = new int[RequestStatus.values().length];

    static {
        try { $SwitchMap$app$ui$RequestStatus[RequestStatus.LOADING.ordinal()] = 1; } catch (NoSuchFieldError ignored) {}
        try { $SwitchMap$app$ui$RequestStatus[RequestStatus.SUCCESS.ordinal()] = 2; } catch (NoSuchFieldError ignored) {}
        try { $SwitchMap$app$ui$RequestStatus[RequestStatus.ERROR.ordinal()] = 3; } catch (NoSuchFieldError ignored) {}
    }
}
