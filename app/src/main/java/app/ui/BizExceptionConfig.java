package app.ui;

import java.util.Set;

/**
 * Holds an upload flag and a set of sampled log types, both fixed at construction, with a toString
 * that prints both.
 */
public final class BizExceptionConfig {
    public final boolean isEnableUpload;
    /**
     * Stored as passed, so this object and the caller share the same set instance.
     */
    public final Set<String> sampledLogTypes;

    public final String toString() {
        return StringBuilderUtils.build(StringBuilderUtils.newStringBuilder().append("BizExceptionConfig{isEnableUpload=").append(isEnableUpload)
                .append(", sampledLogTypes=").append(sampledLogTypes).append('}'));
    }

    public BizExceptionConfig(boolean isEnableUpload, Set<String> sampledLogTypes) {
        this.isEnableUpload = isEnableUpload;
        this.sampledLogTypes = sampledLogTypes;
    }
}
