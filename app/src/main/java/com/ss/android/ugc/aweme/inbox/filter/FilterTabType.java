package com.ss.android.ugc.aweme.inbox.filter;

/**
 * The inbox's filter tabs. Each tab is sent and read under its serialized name, the constant's
 * name in lower case.
 */
public enum FilterTabType {
    NULL, OVERALL, PRIMARY, SECONDARY, REQUEST, SPAM, UNREAD, UNANSWERED, STARRED, ARCHIVE, AD,
    ALL_FOR_BUSINESS, BUSINESS, CREATOR, FOLLOWING, HIGH_LEVEL_MEMBER, LEAD, LONG_TIME_FOLLOWER,
    ONE_WAY_FOLLOWER, SERVICE_PLUS, SUBSCRIBER, WITH_MUTUAL_FRIEND;

    public final String getSerializedName() {
        return name().toLowerCase(java.util.Locale.ROOT);
    }
}
