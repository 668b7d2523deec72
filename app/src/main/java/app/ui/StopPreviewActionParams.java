/*
 * Immutable parameter object with a single fromLifecycle flag, and equality and hashing depend on
 * that flag alone.
 */
package app.ui;

public final class StopPreviewActionParams {
    public final boolean fromLifecycle;

    /**
     * fromLifecycle defaults to false.
     */
    public StopPreviewActionParams() {
        this(false);
    }

    public StopPreviewActionParams(boolean fromLifecycle) {
        this.fromLifecycle = fromLifecycle;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof StopPreviewActionParams)) return false;
        StopPreviewActionParams other = (StopPreviewActionParams) o;
        // With one boolean field, equals sees only two distinct values, so any two instances with
        // the same flag compare equal.
        return this.fromLifecycle == other.fromLifecycle;
    }

    @Override
    public final int hashCode() {
        return ViewUtils5.hashBoolean(this.fromLifecycle);
    }

    @Override
    public final String toString() {
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append("StopPreviewActionParams(");
        sb.append("fromLifecycle=");
        sb.append(this.fromLifecycle);
        sb.append(')');
        return StringBuilderUtils.build(sb);
    }
}
