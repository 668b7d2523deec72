/*
 * ViewState holding one collected flag. The no-argument constructor gives the not-collected state,
 * and equality and hashing depend on that flag alone.
 */
package app.ui;

public final class PoiCollectState implements ViewState {
    public final boolean isCollected;

    public PoiCollectState() {
        this(false);
    }

    public PoiCollectState(boolean isCollected) {
        this.isCollected = isCollected;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PoiCollectState)) {
            return false;
        }
        return this.isCollected == ((PoiCollectState) obj).isCollected;
    }

    @Override
    public int hashCode() {
        // HashUtils.hashBoolean of the single flag gives equal hashes to states with the same
        // isCollected, as equals requires.
        return HashUtils.hashBoolean(this.isCollected);
    }

    @Override
    public String toString() {
        return StringBuilderPool.release(StringBuilderPool.obtain().append("PoiCollectState(isCollected=").append(this.isCollected).append(')'));
    }
}
