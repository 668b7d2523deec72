/*
 * Value object for an AigcActionType with an enabled flag. It supplies equality, hashing and a
 * text form over type, isInPopup and enabled.
 */
package app.ui;

public final class AigcFunctionItemModel {
    public final boolean enabled;
    /**
     * Always false, because no constructor sets it. Two instances therefore never differ on this
     * field in equals.
     */
    public final boolean isInPopup = false;
    public final AigcActionType type;

    public AigcFunctionItemModel(AigcActionType aigcActionType, boolean enabled) {
        this.type = aigcActionType;
        this.enabled = enabled;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof AigcFunctionItemModel)) return false;
        AigcFunctionItemModel model = (AigcFunctionItemModel) obj;
        // Types are compared by reference with !=, not with equals.
        if (this.type != model.type) return false;
        if (this.isInPopup != model.isInPopup) return false;
        if (this.enabled != model.enabled) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Gives (type.hashCode() * 31 + h(isInPopup)) * 31 + h(enabled). A null type throws
        // NullPointerException here, although the constructor accepts null.
        int n16 = this.type.hashCode() * 31;
        n16 += ViewUtils5.hashBoolean(this.isInPopup);
        n16 = n16 * 31 + ViewUtils5.hashBoolean(this.enabled);
        return n16;
    }

    public String toString() {
        StringBuilder stringBuilder = StringBuilderUtils.newBuilder();
        stringBuilder.append("AIGCFunctionItemModel(type=");
        stringBuilder.append(this.type);
        stringBuilder.append(", isInPopup=");
        stringBuilder.append(this.isInPopup);
        stringBuilder.append(", enabled=");
        stringBuilder.append(this.enabled);
        stringBuilder.append(')');
        return StringBuilderUtils.finish(stringBuilder);
    }
}
