/*
 * ViewState wrapping one int, visibleThresholdStatus. The no-argument constructor sets it to 0,
 * and equality and hashing use that int alone.
 */
package app.ui;

public final class SearchTakoCardUIState implements ViewState {
    public final int visibleThresholdStatus;

    public SearchTakoCardUIState() {
        this(0);
    }

    public SearchTakoCardUIState(int i) {
        this.visibleThresholdStatus = i;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SearchTakoCardUIState)) {
            return false;
        }
        return this.visibleThresholdStatus == ((SearchTakoCardUIState) obj).visibleThresholdStatus;
    }

    @Override
    public int hashCode() {
        // Returning the int as the hash keeps hashCode consistent with equals; for example, every
        // instance with status 2 hashes to 2.
        return this.visibleThresholdStatus;
    }

    @Override
    public String toString() {
        return StringBuilderPool.release(StringBuilderPool.obtain().append("SearchTakoCardUIState(visibleThresholdStatus=").append(this.visibleThresholdStatus).append(')'));
    }
}
