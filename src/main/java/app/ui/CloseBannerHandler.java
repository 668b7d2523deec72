/*
 * Controls a closable banner. It hides the banner for ids already in BannerRegistry.closedAids and
 * limits how often it reappears, using a close count and last-close time persisted in Keva.
 * onAction records each close by bumping the count and timestamp, and positive clicks are logged
 * and then passed up to the base provider.
 */
package app.ui;

import com.bytedance.keva.Keva;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.aweme.feed.model.banner.BannerCommonTailAction;

public final class CloseBannerHandler extends DefaultBannerViewProvider {
    public CloseBannerHandler(BannerViewModel ctx) {
        super(ctx);
    }

    @Override
    public final boolean shouldShow(VideoItemParams param) {
        // A null params or video item leaves aid null before the closed-set lookup.
        String aid = null;
        if (param != null) {
            Aweme aweme = param.getAweme();
            if (aweme != null) aid = aweme.getAid();
        }

        if (CollectionsHelper.contains(BannerRegistry.closedAids, aid)) {
            return false;
        }

        // Once onAction has recorded a second close, this flag hides the banner no matter how much
        // time has passed.
        if (BannerRegistry.closeLimitReached) {
            return false;
        }

        LazyValue keva = BannerRegistry.keva;
        // Both reads default to zero, so a user who has never closed the banner has count 0 and
        // sees it.
        int closeCount = ((Keva) keva.getValue()).getInt("close_count", 0);
        long lastTime = ((Keva) keva.getValue()).getLong("last_closed_time", 0L);
        // With no stored time, lastTime is 0 and diff equals the current epoch milliseconds, which
        // is far past both gaps.
        long diff = System.currentTimeMillis() - lastTime;

        // 7 days and 30 days in milliseconds
        boolean gap7days = diff >= 604_800_000L;
        boolean gap30days = diff >= 2_592_000_000L;

        // Example: with count 2 and a last close three days ago, diff is under 604,800,000 ms, so
        // the result is false; after eight days it is true. Counts of four or more always hide the
        // banner.
        return switch (closeCount) {
            case 0, 1 -> true;
            case 2 -> gap7days;
            case 3 -> gap30days;
            default -> false;
        };
    }

    /**
     * Logs a positive event before delegating the click to the base provider.
     */
    @Override
    public final void onPositiveAction(int index, String content) {
        EventLogger15.log(feedContext, "positive");
        super.onPositiveAction(index, content);
    }

    /**
     * Only the close action is handled; any other type is logged as an error and otherwise
     * ignored.
     */
    @Override
    public final void onAction(BannerCommonTailAction.BannerActionType type, BannerActionInfo info) {
        if (type == BannerCommonTailAction.BannerActionType.BANNER_ACTION_TYPE_CLOSE) {
            EventLogger15.log(feedContext, "negative");

            // A null bannerId is stored as an empty string, so the set never receives null.
            BannerRegistry.closedAids.add(feedContext.bannerId != null ? feedContext.bannerId : "");

            // Once the limit flag is set, further closes skip the Keva writes, so the stored count
            // stops growing.
            if (!BannerRegistry.closeLimitReached) {
                LazyValue keva = BannerRegistry.keva;
                int closeCount = ((Keva) keva.getValue()).getInt("close_count", 0);
                closeCount++;
                ((Keva) keva.getValue()).storeInt("close_count", closeCount);
                ((Keva) keva.getValue()).storeLong("last_closed_time", System.currentTimeMillis());

                // Example: the first close stores 1 and leaves the flag clear, and the second
                // close stores 2 and sets it.
                if (closeCount >= 2) {
                    BannerRegistry.closeLimitReached = true;
                }
            }
        } else {
            logger.logError("default action is not supported " + type);
        }
    }

}
