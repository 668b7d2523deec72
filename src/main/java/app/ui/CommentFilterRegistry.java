/*
 * Holds process-wide static registration state: the config provider read by
 * CommentFilterActivityCallback, two mutable lists and an insertion-ordered map of managers keyed
 * by string.
 */
package app.ui;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class CommentFilterRegistry {
    public static CommentFilterConfigProvider configProvider;
    public static final List<StringResolver2> items = new ArrayList<>();
    public static final List<CommentFilterParamsProvider> paramsProviders = new ArrayList<>();
    public static final Map<String, ReportManager2> managers = new LinkedHashMap<>();
}
