/*
 * Creates one ExploreCustomTopicDataSource when the class initializes. Every reader of dataSource
 * then gets that same instance.
 */
package app.ui;

import com.ss.android.ugc.aweme.explore.domian.ExploreCustomTopicDataSource;

public final class ExploreCustomTopicDataSourceHolder {
    public static final ExploreCustomTopicDataSource dataSource;

    static {
        ExploreCustomTopicDataSource source = new ExploreCustomTopicDataSource();

        dataSource = source;
    }
}
