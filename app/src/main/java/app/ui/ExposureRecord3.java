/*
 * Holds one immutable exposure record made of timing lists, a source and a free-form extras map.
 * The aweme id is read out of extras on demand by getAwemeId and by toString.
 */
package app.ui;

import java.util.List;
import java.util.Map;

public final class ExposureRecord3 {
    public static final int DEFAULT_FLAGS = 0;
    public final List<String> backupTiming;
    public final Map<String, Object> extras;
    /** 来源 */
    public final String source;
     /** 上报时间点 */
    public final List<String> timing;

    public final String getAwemeId() {
        Map<String, Object> map = this.extras;
        // Returns null when extras is null, when the key is absent, or when the value is not a
        // String; a numeric id, for example, yields null.
        Object awemeId = map != null ? map.get("aweme_id") : null;

        if (awemeId instanceof String) {
            return (String) awemeId;
        }

        return null;
    }

    /**
     * Stores the given references directly, so later changes to the passed lists or map show
     * through the final fields.
     */
    public ExposureRecord3(List<String> timing, List<String> backupTiming, String source, Map<String, Object> extras) {
        this.timing = timing;
        this.backupTiming = backupTiming;
        this.source = source;
        this.extras = extras;
    }

    @Override
    public final String toString() {
        // The output leaves out backupTiming and every extras entry except the id; a null id or
        // source prints as "null".
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append("{'aid':");
        sb.append(getAwemeId());
        sb.append(", 'timing':");
        sb.append(this.timing);
        sb.append(" 'source':");
        sb.append(this.source);
        sb.append(" }");
        return StringBuilderUtils.build(sb);
    }
}
