/*
 * Builds the JSON pagination string and the request object for mention recommendation queries. The
 * pagination holds five sections, each a need flag with an offset. buildPaginationJson produces
 * two fixed layouts with offset 0, and buildRecommendRequest either uses one of them or copies the
 * caller's per-section flags and offsets. Serialization errors are swallowed, turning into an
 * empty string or a null request.
 */
package app.ui;

import com.ss.android.ugc.aweme.model.MentionQueryPagination;
import com.ss.android.ugc.aweme.model.MentionQueryPaginationParam;
import com.ss.android.ugc.aweme.model.MentionRecommendQueryRequest;

/**
 * Builds the pagination payload of mention recommendation requests.
 */
public final class MentionRecommendRequestKt {

    /**
     * With z true only the fifth section is requested; with z false the first four are requested
     * and the fifth is not. Every offset is 0.
     */
    public static final String buildPaginationJson(boolean z) {
        MentionQueryPagination mentionQueryPagination;
        if (z) {
            mentionQueryPagination = new MentionQueryPagination(
                    new MentionQueryPaginationParam(false, 0L),
                    new MentionQueryPaginationParam(false, 0L),
                    new MentionQueryPaginationParam(false, 0L),
                    new MentionQueryPaginationParam(false, 0L),
                    new MentionQueryPaginationParam(true, 0L));
        } else {
            mentionQueryPagination = new MentionQueryPagination(
                    new MentionQueryPaginationParam(true, 0L),
                    new MentionQueryPaginationParam(true, 0L),
                    new MentionQueryPaginationParam(true, 0L),
                    new MentionQueryPaginationParam(true, 0L),
                    new MentionQueryPaginationParam(false, 0L));
        }
        // A failed serialization returns an empty string, which buildRecommendRequest treats as no
        // request.
        try {
            return JsonParser2.toJson(mentionQueryPagination);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Example: mask 34 (2 + 32) clears orgPagination and recommendPagination to null, and bit 128
     * sets flags to 0; bit 1 is never tested, so recommendUid is always kept as given.
     */
    public static MentionRecommendQueryRequest buildRecommendRequest(long recommendUid,
                                                                     MentionQueryPaginationParam orgPagination,
                                                                     MentionQueryPaginationParam relationPagination,
                                                                     MentionQueryPaginationParam hotPagination,
                                                                     MentionQueryPaginationParam localPagination,
                                                                     MentionQueryPaginationParam recommendPagination,
                                                                     String anchorMentionInfo,
                                                                     long flags,
                                                                     int mask) {
        // Stays null and is what the method returns whenever serialization fails.
        MentionRecommendQueryRequest request = null;
        // each set bit of mask resets the matching argument to its default
        if ((mask & 2) != 0) {
            orgPagination = null;
        }
        if ((mask & 4) != 0) {
            relationPagination = null;
        }
        if ((mask & 8) != 0) {
            hotPagination = null;
        }
        if ((mask & 16) != 0) {
            localPagination = null;
        }
        if ((mask & 32) != 0) {
            recommendPagination = null;
        }
        if ((mask & 64) != 0) {
            anchorMentionInfo = null;
        }
        if ((mask & 128) != 0) {
            flags = 0;
        }

        String tag;

        // For ids in DefaultIdList.defaultIds only recommendPagination is consulted. Without it,
        // the fixed layout with only the fifth section requested is used. With it, its need and
        // offset fill the fifth section while the first four are set to need true at offset 0.
        if (DefaultIdList.defaultIds.contains(recommendUid)) {
            if (recommendPagination == null) {
                tag = buildPaginationJson(true);
                return new MentionRecommendQueryRequest(recommendUid, tag, anchorMentionInfo, flags);
            }
            MentionQueryPaginationParam mentionQueryPaginationParam6 = new MentionQueryPaginationParam(recommendPagination.getNeed(), recommendPagination.getOffset());
            MentionQueryPaginationParam mentionQueryPaginationParam7 = new MentionQueryPaginationParam(true, 0L);
            MentionQueryPaginationParam mentionQueryPaginationParam8 = new MentionQueryPaginationParam(true, 0L);
            MentionQueryPaginationParam mentionQueryPaginationParam9 = new MentionQueryPaginationParam(true, 0L);
            MentionQueryPaginationParam mentionQueryPaginationParam10 = new MentionQueryPaginationParam(true, 0L);
            MentionQueryPagination mentionQueryPagination6 = new MentionQueryPagination(mentionQueryPaginationParam7, mentionQueryPaginationParam8, mentionQueryPaginationParam9, mentionQueryPaginationParam10, mentionQueryPaginationParam6);
            try {
                // This branch serializes through GsonHelper2's Gson instead of JsonParser2; any
                // exception returns null.
                tag = GsonHelper2.getGson().toJson(mentionQueryPagination6);
                return new MentionRecommendQueryRequest(recommendUid, tag, anchorMentionInfo, flags);
            } catch (Exception error) {
                return request;
            }
        }

        // If any of the four section paginations is missing, all caller values are dropped and the
        // fixed layout with the first four sections requested is used. An empty string from a
        // failed serialization falls through to the null return.
        if (orgPagination == null || relationPagination == null || hotPagination == null || localPagination == null) {
            tag = buildPaginationJson(false);
            int length = tag.length();
            if (length > 0) {
                return new MentionRecommendQueryRequest(recommendUid, tag, anchorMentionInfo, flags);
            }
        }
        else
        {
            // Each section copies need and offset from its argument, e.g. orgPagination with need
            // true and offset 20 becomes the first section (true, 20), while the fifth section is
            // always need true at offset 0.
            MentionQueryPaginationParam mentionQueryPaginationParam = new MentionQueryPaginationParam(orgPagination.getNeed(), orgPagination.getOffset());
            MentionQueryPaginationParam mentionQueryPaginationParam2 = new MentionQueryPaginationParam(relationPagination.getNeed(), relationPagination.getOffset());
            MentionQueryPaginationParam mentionQueryPaginationParam3 = new MentionQueryPaginationParam(hotPagination.getNeed(), hotPagination.getOffset());
            MentionQueryPaginationParam mentionQueryPaginationParam4 = new MentionQueryPaginationParam(localPagination.getNeed(), localPagination.getOffset());
            MentionQueryPaginationParam mentionQueryPaginationParam5 = new MentionQueryPaginationParam(true, 0L);
            MentionQueryPagination mentionQueryPagination2 = new MentionQueryPagination(mentionQueryPaginationParam, mentionQueryPaginationParam2, mentionQueryPaginationParam3, mentionQueryPaginationParam4, mentionQueryPaginationParam5);
            try {
                tag = JsonParser2.toJson(mentionQueryPagination2);
                return new MentionRecommendQueryRequest(recommendUid, tag, anchorMentionInfo, flags);
            }
            catch (Exception throwable) {
                return request;
            }
        }
        // Reached only when the fallback JSON came back empty.
        return request;
    }
}
