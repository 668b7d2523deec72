/*
 * Handles taps on an interactive article sticker by opening its link through SchemaRouter3 in the
 * host activity. Tracking parameters come from the sticker struct and from the optional
 * StickerContext2. Drags are handled the same way as clicks. Each null along the way is replaced
 * by an empty string, so the router receives six non-null parameter values.
 */
package app.ui;

import android.graphics.PointF;

import com.ss.android.ugc.aweme.article.model.ArticleStickerStruct;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.sticker.data.InteractStickerStruct;

import kotlin.Pair;

/**
 * 文章贴纸交互处理，跳转文章详情页
 */
public final class ArticleStickerInteractHandler implements StickerTouchListener {

    public final HostActivity activity;

    @Override
    public final boolean onStickerClick(InteractStickerStruct interactStickerStruct) {
        String articleLink = "";
        ArticleStickerStruct articleSticker = interactStickerStruct.getArticleSticker();
        if (articleSticker != null) {
            String articleLink2 = articleSticker.getArticleLink();
            if (articleLink2 != null) {
                articleLink = articleLink2;
            }
        }
        // A missing struct, a null link and an empty link all end here. Nothing opens, yet true is
        // returned, just as after a successful open.
        if (articleLink.length() <= 0) {
            return true;
        }
        SchemaRouter3 router3 = router;
        HostActivity activity = this.activity;

        String enterFrom = "";
        // stickerContext may be null, and then enter_from, author_id and from_group_id all become
        // empty strings. For example, a null context with link "x" opens "x" with those three
        // empty and is_from_sticker set to "1".
        if (stickerContext != null && stickerContext.enterInfo != null) {
            String enterFrom2 = stickerContext.enterInfo.enterFrom;
            if (enterFrom2 != null) {
                enterFrom = enterFrom2;
            }
        }

        String userId = "";
        User user = stickerContext != null ? stickerContext.user : null;
        if (user != null) {
            String userId2 = user.getUid();
            if (userId2 != null) {
                userId = userId2;
            }
        }

        String groupId = "";
        if (stickerContext != null) {
            String groupId2 = stickerContext.groupId;
            if (groupId2 != null) {
                groupId = groupId2;
            }
        }

        String articleTitle = "";
        ArticleStickerStruct articleSticker2 = interactStickerStruct.getArticleSticker();
        if (articleSticker2 != null) {
            String articleTitle2 = articleSticker2.getArticleTitle();
            if (articleTitle2 != null) {
                articleTitle = articleTitle2;
            }
        }

        // The link is read from the struct a second time for new_content_url, so it carries the
        // same value as the link being opened.
        String articleLink3 = "";
        ArticleStickerStruct articleSticker3 = interactStickerStruct.getArticleSticker();
        if (articleSticker3 != null) {
            String articleLink4 = articleSticker3.getArticleLink();
            if (articleLink4 != null) {
                articleLink3 = articleLink4;
            }
        }

        // The map keys are the parameter names the router receives, and is_from_sticker is always
        // the fixed string "1".
        router3.open(
                activity,
                articleLink,
                MapUtils5.mapOfPairs(new Pair[]{
                        new Pair<>("enter_from", enterFrom),
                        new Pair<>("author_id", userId),
                        new Pair<>("from_group_id", groupId),
                        new Pair<>("new_content_title", articleTitle),
                        new Pair<>("new_content_url", articleLink3),
                        new Pair<>("is_from_sticker", "1")
                })
        );
        return true;
    }

    @Override
    public final boolean onStickerDrag(InteractStickerStruct interactStickerStruct, PointF pointF) {
        // A drag goes through the same path as a click, including opening the link and returning
        // true.
        return onStickerClick(interactStickerStruct);
    }

    public final StickerContext2 stickerContext;

    public final SchemaRouter3 router;

    public ArticleStickerInteractHandler(SchemaRouter3 router, HostActivity activity, StickerContext2 stickerContext) {
        this.router = router;
        this.activity = activity;
        this.stickerContext = stickerContext;
    }
}
