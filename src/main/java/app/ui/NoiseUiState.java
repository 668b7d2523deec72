/*
 * Immutable UI state for the noise suppression item, holding whether its switch is open and
 * whether background detection is enabled, with value equality.
 */
package app.ui;

public final class NoiseUiState implements ListCellState {
    public final boolean switchOpened;
    public final boolean backgroundDetectEnable;

    public NoiseUiState() {
        this(false, false);
    }

    public NoiseUiState(boolean switchOpened, boolean backgroundDetectEnable) {
        this.switchOpened = switchOpened;
        this.backgroundDetectEnable = backgroundDetectEnable;
    }

    /**
     * Mask bit 1 keeps the state's switchOpened, otherwise the argument is used; bit 2 keeps
     * backgroundDetectEnable, otherwise it becomes false. For state (true, true), mask 2 with
     * false gives (false, true) and mask 1 gives (true, false).
     */
    public static NoiseUiState copy(NoiseUiState state, boolean switchOpened, int mask) {
        boolean finalSwitchOpened = (mask & 1) != 0 ? state.switchOpened : switchOpened;
        boolean finalBackgroundDetect = (mask & 2) != 0 ? state.backgroundDetectEnable : false;
        // Throws NullPointerException when state is null.
        state.getClass();
        return new NoiseUiState(finalSwitchOpened, finalBackgroundDetect);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof NoiseUiState)) return false;
        NoiseUiState that = (NoiseUiState) o;
        if (switchOpened != that.switchOpened) return false;
        return backgroundDetectEnable == that.backgroundDetectEnable;
    }

    @Override
    public int hashCode() {
        // Combines the two boolean hashes as 31 * first + second, over the same fields that equals
        // compares.
        int result = ViewUtils5.hashBoolean(switchOpened);
        return result * 31 + ViewUtils5.hashBoolean(backgroundDetectEnable);
    }

    @Override
    public String toString() {
        return StringBuilderPool.toStringAndRelease(StringBuilderPool.acquire().append("NoiseUIState(switchOpened=").append(switchOpened)
            .append(", backgroundDetectEnable=").append(backgroundDetectEnable).append(')'));
    }
}
