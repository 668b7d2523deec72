/*
 * Immutable record of a numeric uid plus three strings, with only a custom toString.
 */
package app.ui;

/**
 * No equals or hashCode is declared, so Object's identity comparison applies: two instances with
 * identical fields are not equal and are kept apart in sets and maps.
 */
public final class HistoryLoginInfo {
    public final String avatarUrl;
    public final String screenName;
    public final String secUid;
    public final long uid;

    public HistoryLoginInfo(long uid, String secUid, String avatarUrl, String screenName) {
        this.uid = uid;
        this.secUid = secUid;
        this.avatarUrl = avatarUrl;
        this.screenName = screenName;
    }

    public final String toString() {
        StringBuilder stringBuilderNewBuilder = StringBuilderUtils.newBuilder();
        stringBuilderNewBuilder.append("HistoryLoginInfo{uid=");
        stringBuilderNewBuilder.append(this.uid);
        stringBuilderNewBuilder.append(", secUid='");
        // A null string field is appended as the text null and still wrapped in single quotes,
        // giving 'null'.
        stringBuilderNewBuilder.append(this.secUid);
        stringBuilderNewBuilder.append('\'');
        stringBuilderNewBuilder.append(", avatarUrl='");
        stringBuilderNewBuilder.append(this.avatarUrl);
        stringBuilderNewBuilder.append('\'');
        stringBuilderNewBuilder.append(", screenName='");
        stringBuilderNewBuilder.append(this.screenName);
        stringBuilderNewBuilder.append('\'');
        stringBuilderNewBuilder.append('}');
        return StringBuilderUtils.build(stringBuilderNewBuilder);
    }
}
