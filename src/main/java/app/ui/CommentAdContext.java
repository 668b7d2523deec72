/*
 * Collects ad reporting fields from a comment's raw ad and its author into final fields returned
 * by the AdEventParams3 getters. The constructor reads everything once: a null comment, or one
 * without a raw ad, leaves aid, cid, logExtra and reportAdType null, and authorId is null whenever
 * there is no user. reportFrom is always "comment_ad", extraParam comes from
 * AdExtraParams.build(), and image infos and room id are always null.
 */
package app.ui;

import android.content.Context;

import com.bytedance.ies.ugc.aweme.rich.model.CommonAdData;
import com.ss.android.ugc.aweme.ad.feed.adexperience.ImageInfo;
import com.ss.android.ugc.aweme.comment.model.Comment;
import com.ss.android.ugc.aweme.feed.model.AwemeRawAd;
import com.ss.android.ugc.aweme.profile.model.User;

import java.util.List;
import java.util.Map;

public final class CommentAdContext implements AdEventParams3 {

        public final Map<String, Object> extraParam;

        public final String reportFrom;

        public final Context context;

        public final Integer reportAdType;

        public final String logExtra;

        public final String cid;

        public final String authorId;

        public final String aid;

        public CommentAdContext(Context context, Comment comment) {
            super();
            this.context = context;
            AwemeRawAd awemeRawAd;
            String itemId;
            // aid takes the raw ad's item id; a null at any step, whether comment, raw ad or item
            // id, yields null.
            if (comment == null || (awemeRawAd = comment.getAwemeRawAd()) == null
                    || (itemId = awemeRawAd.getItemId()) == null) {
                itemId = null;
            }
            this.aid = itemId;
            User user;
            String uid;
            if (comment != null && (user = comment.getUser()) != null) {
                uid = user.getUid();
            } else {
                uid = null;
            }
            this.authorId = uid;
            CommonAdData creativeAdData;
            Long creativeId;
            String creativeIdText;
            // The Long creative id is turned into decimal text, so 987 becomes "987"; a missing id
            // stays a real null rather than the text "null".
            if (comment != null && (creativeAdData = comment.getAwemeRawAd()) != null
                    && (creativeId = creativeAdData.getCreativeId()) != null) {
                creativeIdText = creativeId.toString();
            } else {
                creativeIdText = null;
            }
            this.cid = creativeIdText;
            CommonAdData logAdData;
            String logExtraValue;
            if (comment != null && (logAdData = comment.getAwemeRawAd()) != null) {
                logExtraValue = logAdData.getLogExtra();
            } else {
                logExtraValue = null;
            }
            this.logExtra = logExtraValue;
            this.reportFrom = "comment_ad";
            Integer adType = null;
            if (comment != null) {
                AwemeRawAd reportAd = comment.getAwemeRawAd();
                if (reportAd != null) {
                    adType = reportAd.getReportAdType();
                }
            }
            this.reportAdType = adType;
            // Built once per instance, so every getExtraParam call returns the same map object.
            this.extraParam = AdExtraParams.build();
        }

        @Override
        public final String getAid() {
            return this.aid;
        }

        @Override
        public final String getAuthorId() {
            return this.authorId;
        }

        @Override
        public final String getCid() {
            return this.cid;
        }

        @Override
        public final Context getContext() {
            return this.context;
        }

        @Override
        public final Map<String, Object> getExtraParam() {
            return this.extraParam;
        }

        @Override
        public final List<ImageInfo> getImageInfos() {
            // No image infos are supplied for comment ads; callers receive null, not an empty
            // list.
            return null;
        }

        @Override
        public final String getLogExtra() {
            return this.logExtra;
        }

        @Override
        public final String getReportFrom() {
            return this.reportFrom;
        }

        @Override
        public final String getRoomId() {
            // Room id is never filled for this context, so null is returned directly.
            return null;
        }

        @Override
        public final Integer getReportAdType() {
            return this.reportAdType;
        }
    }
