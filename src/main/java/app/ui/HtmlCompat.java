/*
 * Parses HTML into Spanned. On API 24 and newer it uses the flag-aware call; on older versions it
 * uses the single-argument form, which ignores flags.
 */
package app.ui;

import android.os.Build;
import android.text.Html;
import android.text.Spanned;

public final class HtmlCompat {
    /**
     * 兼容Html.fromHtml方法
     */
    public static Spanned fromHtmlCompat(String html, int flags) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return HtmlApi24.fromHtml(html, flags);
        } else {
            return Html.fromHtml(html);
        }
    }
}
