/*
 * Builds a page path from the deferred PREFIX and SUFFIX values and returns null when either of
 * them is empty.
 */
package app.ui;

import kotlin.text.u;

public final class PageUrlBuilder {
    public static String buildPagePath(String page) {
        String path = PathPrefixHolder.PREFIX.getValue();
        String suffix = PathSuffixHolder.SUFFIX.getValue();
        if (path.length() == 0 || suffix.length() == 0) {
            return null;
        }
        // When u.LJJIII accepts page with "/", page is appended directly after the suffix;
        // otherwise a '/' goes between them, so prefix "p", suffix "s" and page "x" give "p/s/x".
        if (u.LJJIII(page, "/", false)) {
            StringBuilder sb = StringBuilderUtils.newBuilder();
            return StringBuilderUtils.buildString(sb.append(path).append('/').append(suffix).append(page));
        }
        StringBuilder builder = StringBuilderUtils.newBuilder();
        return StringBuilderUtils.buildString(builder.append(path).append('/').append(suffix).append('/').append(page));
    }
}
