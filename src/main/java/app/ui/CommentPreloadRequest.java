/*
 * Describes one comment preload. The constructor flattens the aweme, the paging defaults and the
 * caller flags into a Bundle once. preload later passes that bundle to PreloadContext2, with
 * CommentPreloadV2 as the target class and a CommentPreloadLoader bound to the trigger method. It
 * writes the same predict_value key that CommentListObserver reads.
 */
package app.ui;

import android.os.Bundle;

import com.ss.android.ugc.aweme.commentv2.uitls.CommentPreloadV2;
import com.ss.android.ugc.aweme.feed.model.Aweme;

public final class CommentPreloadRequest implements PreloadTask21 {

    public final Bundle params;
    public final String triggerMethod;

    public CommentPreloadRequest(
            Integer commentTtl,
            int strategyId,
            Aweme aweme,
            String insertCids,
            Long creativeId,
            String enterFrom,
            String userAvatarShrink,
            String searchQueryId,
            long startAdShowCount,
            int commentPreloadCount,
            int callerType,
            boolean needSplitParseData,
            boolean rateLimit,
            int surpriseType,
            String triggerMethod,
            Float predictValue
    ) {
        this.triggerMethod = triggerMethod;

        Bundle bundle = new Bundle();
        // A null ttl or -1 leaves comment_ttl out of the bundle entirely, rather than storing -1.
        if (commentTtl != null && commentTtl.intValue() != -1) {
            bundle.putInt("comment_ttl", commentTtl.intValue());
        }
        bundle.putInt("strategyId", strategyId);
        // aid is null when there is no aweme; string keys go through ViewUtils5.putString.
        ViewUtils5.putString("aid", aweme != null ? aweme.getAid() : null, bundle);
        // The request always starts at the first page: cursor 0 with a page size of 20.
        bundle.putLong("cursor", 0L);
        bundle.putInt("count", 20);
        ViewUtils5.putString("insertCids", insertCids, bundle);
        // A missing creative id is stored as 0.
        bundle.putLong("creativeId", creativeId != null ? creativeId.longValue() : 0L);
        bundle.putInt("channelId", ChannelIdMapper.toChannelId(enterFrom));
        ViewUtils5.putString("userAvatarShrink", userAvatarShrink, bundle);
        // The ad pricing type is 0 unless the aweme carries a raw ad, in which case that ad's
        // charge type is used.
        int adChargeType = (aweme != null && aweme.getAwemeRawAd() != null)
                ? aweme.getAwemeRawAd().getChargeType()
                : 0;
        bundle.putInt("adPricingType", adChargeType);
        bundle.putInt("loadType", 0);
        bundle.putInt("commentLimit", CharLimitConfigHolder.getLimit());
        bundle.putInt("offlinePin", OfflinePinProvider.getOfflinePin());
        // The author relation is resolved from the author and the entry source; a null aweme
        // passes a null author.
        int authorRelationType = AuthorNameResolver
                .resolve(aweme != null ? aweme.getAuthor() : null, enterFrom)
                .getValue();
        bundle.putInt("authorRelationType", authorRelationType);
        bundle.putInt("scenario", 0);
        ViewUtils5.putString("enterFrom", enterFrom, bundle);
        ViewUtils5.putString("searchParams", searchQueryId, bundle);
        bundle.putLong("showCount", startAdShowCount);
        bundle.putInt("comment_preload", commentPreloadCount);
        // The expire time is derived from the aweme, even when the aweme is null.
        long expireTime = AwemeIdUtils.getExpireTime(aweme);
        bundle.putLong("expireTime", expireTime);
        bundle.putInt("source", callerType);
        bundle.putBoolean("need_split_parse_data", needSplitParseData);
        bundle.putBoolean("rate_limit", rateLimit);
        bundle.putInt("surprise_type", surpriseType);
        ViewUtils5.putString("preload_trigger_method", triggerMethod, bundle);
        // A null predict value is stored as 0.0f, so readers always find a float under this key.
        bundle.putFloat("predict_value", predictValue != null ? predictValue.floatValue() : 0.0f);
        this.params = bundle;
    }

    @Override
    public void preload(PreloadContext2 preloadContext) {
        // Every call passes the same Bundle instance built in the constructor, so repeated
        // preloads use identical parameters.
        preloadContext.load(this.params, CommentPreloadV2.class, new CommentPreloadLoader(this.triggerMethod), false);
    }
}
