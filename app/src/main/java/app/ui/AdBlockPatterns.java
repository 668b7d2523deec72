/*
 * Four regular-expression strings for host names: one ends-with pattern and three anchored
 * patterns that allow any leading subdomains.
 */
package app.ui;

import java.util.List;

public final class AdBlockPatterns {
    public static final List<String> adBlockPatterns = ListUtils9.asList(new String[]{"\\.apple$", "^(.*\\.)*(beatsbydre|apple)(\\.)(com|com.cn)$", "^(.*\\.)*(doubleclick)(\\.)net$", "^(.*\\.)*(soundtransit)(\\.)org$"});
}
