/*
 * Joins three ids and the FEED_COMPONENT outreach type name into one hyphen-separated cache key.
 */
package app.ui;

// 缓存键

public final class FrequencyCacheKey implements ReportKeyProvider {

    public final String primaryId;
    public final String secondaryId;
    public final String tertiaryId;

    @Override
    public final String getKey() {
        StringBuilder sb = StringBuilderUtils.newBuilder();
        // The order is primary, type name, secondary, tertiary. For example, ids a, b, c give
        // a-<type>-b-c, and a null id appears as the text null.
        sb.append(this.primaryId)
                .append('-')
                .append(OutreachType.FEED_COMPONENT.getTypeName())
                .append('-')
                .append(this.secondaryId)
                .append('-')
                .append(this.tertiaryId);
        return StringBuilderUtils.toStringAndRelease(sb);
    }

    public FrequencyCacheKey(
            String primaryId,
            String secondaryId,
            String tertiaryId) {
        this.primaryId = primaryId;
        this.secondaryId = secondaryId;
        this.tertiaryId = tertiaryId;
    }
}
