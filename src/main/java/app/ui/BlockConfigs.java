/*
 * Mutable holder for the task-blocking settings that BlockConfigMapper fills in field by field.
 * Fields that are not set keep the defaults declared here: an empty entry list, NONE split mode, a
 * task timeout of 5000 and zero for the numeric rest. toString labels its output
 * RunnableBlockConfigs, prints the entry list through the list's own toString and wraps
 * distinctStr in single quotes.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

public final class BlockConfigs {
    public static final int DEFAULT_VALUE = 0;
    public List<BlockConfigEntry> blockConfigs = new ArrayList();
    public String distinctStr = "";
    public int maxQueueSize;
    public SplitMode splitMode = SplitMode.NONE;
    public long splitTimeout;
    public long taskTimeOut = 5000;
    public long splitInterval;

    @Override
    public final String toString() {
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append((Object) "RunnableBlockConfigs(maxQueueSize=");
        newBuilder.append(this.maxQueueSize);
        newBuilder.append((Object) ", blockConfigs=");
        newBuilder.append(this.blockConfigs);
        newBuilder.append((Object) ", taskTimeOut=");
        newBuilder.append(this.taskTimeOut);
        newBuilder.append((Object) ", splitInterval=");
        newBuilder.append(this.splitInterval);
        newBuilder.append((Object) ", splitTimeout=");
        newBuilder.append(this.splitTimeout);
        newBuilder.append((Object) ", splitMode=");
        newBuilder.append(this.splitMode);
        newBuilder.append((Object) ", distinctStr='");
        newBuilder.append(this.distinctStr);
        newBuilder.append((Object) "')");
        return StringBuilderUtils.build(newBuilder);
    }
}
