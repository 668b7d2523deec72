/*
 * Immutable pair of a minimum panel height and a keyboard height that height policies read.
 * Equality and hashing both use exactly these two fields, so two instances with the same numbers
 * are interchangeable as map or set keys.
 */
package app.ui;

/**
 * 面板原数据
 * */
public final class ExistingPanelData {
    public final int minPanelHeight;
    public final int keyboardHeight;
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ExistingPanelData)) return false;
        ExistingPanelData that = (ExistingPanelData) obj;
        return this.minPanelHeight == that.minPanelHeight
               && this.keyboardHeight == that.keyboardHeight;
    }

    @Override
    public int hashCode() {
        // Uses the 31-multiplier scheme: minPanelHeight 2 and keyboardHeight 3 give 31 * 2 + 3 =
        // 65.
        int result = minPanelHeight;
        result = 31 * result + keyboardHeight;
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append("ExistingPanelData(minPanelHeight=");
        sb.append(minPanelHeight);
        sb.append(", keyboardHeight=");
        sb.append(keyboardHeight);
        sb.append(')');
        return StringBuilderUtils.build(sb);
    }

    public ExistingPanelData(int minPanelHeight, int keyboardHeight) {
        this.minPanelHeight = minPanelHeight;
        this.keyboardHeight = keyboardHeight;
    }
}
