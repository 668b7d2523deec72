/*
 * Wraps a single CreateFromType, which drives its equality, hash and text.
 */
package app.ui;

public final class InitData {
    public final CreateFromType createFromType;

    public InitData(CreateFromType createFromType) {
        this.createFromType = createFromType;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InitData)) {
            return false;
        }
        InitData initData = (InitData) obj;
        // Uses != , so two instances are equal only when they hold the very same createFromType
        // reference, or both hold null.
        if (this.createFromType != initData.createFromType) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Throws NullPointerException when createFromType is null, even though equals accepts that
        // case.
        return this.createFromType.hashCode();
    }

    public final String toString() {
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append("InitData(createFromType=");
        newBuilder.append(this.createFromType);
        newBuilder.append(')');
        return StringBuilderUtils.build(newBuilder);
    }
}
