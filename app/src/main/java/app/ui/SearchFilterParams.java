/*
 * Holds mutable search filter inputs as public fields with no checks applied.
 */
package app.ui;

import java.util.List;

public final class SearchFilterParams {
    public String keyword;
    public int pageSize;
    public String scene;
    public String searchId;
    public String source;
    public String sourceName;

    public List<String> tags;

    /**
     * The offset defaults to -1 rather than 0 until it is set.
     */
    public int offset = -1;
    public List<String> includeIds;
    public List<String> excludeIds;
}
