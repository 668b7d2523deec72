/*
 * Value object holding one ForegroundColor. equals compares colorType by reference, so two
 * instances match only when they hold the same object. hashCode delegates to colorType, and
 * toString prints Error(colorType=...) using StringBuilderUtils.
 */
package app.ui;

public final class ErrorState17 implements Provider2 {
    public final ForegroundColor colorType;

    public ErrorState17(ForegroundColor foregroundColor) {
        this.colorType = foregroundColor;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ErrorState17)) {
            return false;
        }
        return this.colorType == ((ErrorState17) obj).colorType;
    }

    @Override
    public final int hashCode() {
        return this.colorType.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append("Error(colorType=");
        newBuilder.append(this.colorType);
        newBuilder.append(')');
        return StringBuilderUtils.release(newBuilder);
    }
}
