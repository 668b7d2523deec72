/*
 * Implements the feed cache callback by putting a live Aweme at the head of a feed page message
 * and dispatching it through the feed fetch model. When there is nothing to replace, it logs and
 * dispatches the original message, if one exists. Otherwise it marks the live room as top gifter
 * and builds a message if none was given. The Aweme then overwrites the first item of the page or
 * becomes a one-item list, a diagnostics flag is set, and the message is dispatched.
 */
package app.ui;

import android.os.Bundle;
import android.os.Message;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.FeedItemList;
import com.ss.android.ugc.aweme.feed.model.live.LiveRoomStruct;

import java.util.ArrayList;
import java.util.List;

public final class FeedCacheReplacer implements FeedCacheCallback {
    public final FeedFetchModel feedController;

    public FeedCacheReplacer(FeedFetchModel feedController) {
        this.feedController = feedController;
    }

    @Override
    public final void replaceFeedCache(boolean replace, Message originalMsg, Aweme liveAweme) {
        // 将直播 aweme 放到 feed 列表第0位后投递消息；无法替换时按原消息投递
        feedController.getClass();
        // Both replace false and a null Aweme take this path; with a null original message as
        // well, nothing is dispatched at all.
        if (!replace || liveAweme == null) {
            StringBuilder sb = StringBuilderUtils.obtain();
            sb.append("sendFeedCacheMsg: replace fail ");
            sb.append(originalMsg != null);
            StringBuilderUtils.build(sb);
            if (originalMsg != null) {
                feedController.dispatchMessage(originalMsg, null, false);
            }
            return;
        }
        LiveRoomStruct struct = AwemeLiveHelper.getLiveRoomStruct(liveAweme);
        if (struct != null) {
            struct.isTopGifter = true;
        }
        Message msg = originalMsg;
        // A missing message is replaced by handler message 0 carrying an empty cold-start page
        // marked as from cache, with is_from_feed_cache true in its data bundle.
        if (msg == null) {
            FeedItemList feedItemList = new FeedItemList();
            feedItemList.isFromCacheFiled = true;
            feedItemList.isLiveTopGifterColdStart = true;
            msg = feedController.mHandler.obtainMessage(0);
            msg.obj = feedItemList;
            Bundle data = new Bundle();
            data.putBoolean("is_from_feed_cache", true);
            msg.setData(data);
        }
        Object obj = msg.obj;
        Object payload = HandlerHook.getMessageObj(obj);
        if (payload instanceof FeedItemList) {
            FeedItemList fil = (FeedItemList) payload;
            fil.isLiveTopGifterColdStart = true;
            List<Aweme> awemeList = fil.getAwemeList();
            if (awemeList != null) {
                // set rather than add, so the page keeps its length and its previous first item is
                // overwritten by the live Aweme.
                ListProtector.set(awemeList, 0, liveAweme);
            } else {
                ArrayList<Aweme> items = new ArrayList<>();
                items.add(liveAweme);
                fil.setItems(items);
            }
        } else {
            FeedItemList fil = new FeedItemList();
            fil.isLiveTopGifterColdStart = true;
            ArrayList<Aweme> items = new ArrayList<>();
            items.add(liveAweme);
            fil.setItems(items);
            msg.obj = fil;
        }
        AdDiagnosticsHolder.INSTANCE.getClass();
        // Set before dispatch, so the flag is already true when the message is handled.
        AdDiagnosticsHolder.feedCacheReplaced = true;
        feedController.dispatchMessage(msg, null, false);
    }
}
