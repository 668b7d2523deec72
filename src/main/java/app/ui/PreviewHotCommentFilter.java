/*
 * Decides whether the hot comment may appear on a live preview card. In game interaction mode, an
 * active guessing widget or a visible rewards label always suppresses it. Otherwise it shows only
 * when the first item of the room's preview comment list exists, is not of type 8, and has
 * non-empty content.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.adapter.widget.game.PreviewGameRewardsWidget;
import com.ss.android.ugc.aweme.feed.adapter.widget.game.guessing.PreviewGameGuessingWidget;
import com.ss.android.ugc.aweme.feed.model.live.LiveRoomStruct;
import com.ss.android.ugc.aweme.feed.model.live.PreviewCommentInfo;
import com.ss.android.ugc.aweme.feed.model.live.PreviewCommentItem;

import java.util.List;

/**
 * 热评 - 过滤条件
 */

public final class PreviewHotCommentFilter {
    public PreviewHotCommentFilter() {
    }

    public static boolean canShowHotComment(PreviewLiveContextData v) {
        boolean guess;
        boolean rewards;


        // 游戏互动模式下，竞猜或奖励组件可展示时不展示热评
        if (PreviewInteractionMode.isGameMode() == true) {
            // getClass on the companion does not affect the result; the decision comes from
            // GameGuessingHelper and RewardsLabelUtils.
            PreviewGameGuessingWidget.companion.getClass();
            guess = GameGuessingHelper.isGuessingActive(v);

            PreviewGameRewardsWidget.companion.getClass();
            rewards = RewardsLabelUtils.shouldShowRewardsLabel(v);

            // Both checks run before any logging, so each active widget can log its own debug
            // line; either one alone returns false.
            if (guess == true) {
                Logger26.logDebug("PreviewHotCommentWidget", "gameGuess");

                if (rewards == true) {
                    Logger26.logDebug("PreviewHotCommentWidget", "gameRewards");
                    return false;
                }

                return false;
            }

            if (rewards == true) {
                Logger26.logDebug("PreviewHotCommentWidget", "gameRewards");
                return false;
            }
        }

        // 取评论列表中的评论内容（跳过类型 8）
        String str = null;
        // Any link in this chain may be null, and any null leaves str null, which fails the
        // emptiness check below.
        if (v != null) {
            final LiveRoomStruct rc = v.roomStruct;
            if (rc != null) {
                final PreviewCommentInfo info = rc.previewCommentInfo;
                if (info != null) {
                    final List<PreviewCommentItem> list = info.commentList;
                    if (list != null) {
                        PreviewCommentItem firstItem = ListUtils17.firstOrNull(list);
                        if (firstItem != null) {
                            // Only the first item is examined. If it is type 8, the method returns
                            // false even when later items have content.
                            if (firstItem.itemType != 8) {
                                str = firstItem.content;
                            }
                        }
                    }
                }
            }
        }

        final boolean b = StringParser.isNotEmpty(str);
        if (b) {
            Logger26.logDebug("PreviewHotCommentWidget", "can show");
            return b;
        }

        return false;
    }
}
