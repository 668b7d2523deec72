/*
 * Holds two shared divider span styles, built with the same size and flags, that differ only in
 * their theme attribute.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class CardDividerStyles {
    public static final SpanItem DIVIDER_STYLE_DEFAULT = new SpanItem(8.0f, false, R.attr.yz, 4, 0);
    public static final SpanItem DIVIDER_STYLE_COMPACT = new SpanItem(8.0f, false, R.attr.mn, 4, 0);

    static {
        new SpanItem(0.0f, true, R.attr.mt, 4, 0);
    }
}
