/*
 * Ellipsis checks on an Android Layout, each returning false for a null layout.
 * hasEllipsisAtLastLine uses the Layout's own ellipsis count for the final line. The other two
 * pass the layout text and a string holding '…' to text helpers.
 */
package app.ui;

import android.text.Layout;

import kotlin.text.a0;

public final class EllipsisUtilsKt {

    public static final boolean hasEllipsis(Layout layout) {
        if (layout == null) {
            return false;
        }
        return a0.LJJIIJZLJL(layout.getText(), "…", false);
    }

    public static final boolean hasEllipsisAtLastLine(Layout layout) {
        boolean z = false;
        if (layout == null) {
            return false;
        }
        // A layout with zero lines returns false. The count check also keeps getEllipsisCount from
        // being called with -1.
        if (layout.getLineCount() > 0 && layout.getEllipsisCount(layout.getLineCount() - 1) > 0) {
            z = true;
        }
        return z;
    }

    public static final boolean isEllipsisText(Layout layout, String str) {
        if (layout == null) {
            return false;
        }
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append('…');
        // The probe string is '…' directly followed by str.
        newBuilder.append(str);
        return a0.LJJIJIIJI(layout.getText(), StringBuilderUtils.build(newBuilder));
    }
}
