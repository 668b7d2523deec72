package app.ui;

import java.util.Collections;
import java.util.List;

public final class AppLogMigrationConfig {
    public static final List<String> migratorNames = Collections.singletonList("OldAppLogDataMigrator");
    /**
     * Volatile so that writes from other threads are seen. The static block reads it once, when it
     * still holds 10.
     */
    public static volatile int queryLimit = 10;

    static {
        // The query text is built here but not kept
        StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("select _id from queue order by _id asc limit ").append(queryLimit));
    }
}
