package app.ui;

/**
 * Value object whose isSuccess flag is fixed at true by its initializer, so every instance equals
 * every other and all share one hash code.
 */
public final class StateChangeResult2 {
    public final boolean isSuccess = true;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Because isSuccess is always true, only the type check can make this return false.
        if (!(obj instanceof StateChangeResult2) || this.isSuccess != ((StateChangeResult2) obj).isSuccess) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return ViewUtils5.hashBoolean(this.isSuccess);
    }

    @Override
    public final String toString() {
        StringBuilder sb = StringBuilderUtils.obtain();
        sb.append("StateChangeResult(isSuccess=");
        sb.append(this.isSuccess);
        sb.append(')');
        return StringBuilderUtils.release(sb);
    }
}
