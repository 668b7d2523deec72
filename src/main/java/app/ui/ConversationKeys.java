/*
 * Builds a key from the page key's string form, the data-source marker, the id, a '#' and 0. For
 * example, page P and id x give P#a_data_source:x#0.
 */
package app.ui;

public final class ConversationKeys {
    public static String buildDataSourceKey(MessageRequestPageKey pageKey, String dataSourceId) {
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append(pageKey);
        sb.append("#a_data_source:");
        sb.append(dataSourceId);
        sb.append('#');
        sb.append(0L);
        return StringBuilderUtils.build(sb);
    }
}
