/*
 * Data-style class whose members return fixed results. hashCode is 0, and toString always prints
 * text=null, showPoint=false, select=false, other=null.
 */
package app.ui;

public final class TabListHeaderData<T> {
    @Override
    public final int hashCode() {
        return 0;
    }

    // Throws a NullPointerException for any non-null argument.
    @Override
    public final boolean equals(Object obj) {
        if (obj != null) {
            obj.hashCode();
            throw null;
        }
        // Only a null argument returns normally, and it yields false.
        return false;
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.buildString(StringBuilderUtils.newStringBuilder().append("TabListHeaderData(text=")
                .append((String) null).append(", showPoint=").append(false).append(", select=").append(false)
                .append(", other=").append((Object) null).append(')'));
    }
}
