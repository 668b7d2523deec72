/*
 * Builds the analytics parameter map for a detail-feed reply, choosing one of several builders by
 * the ordinal of the entry type that the fragment resolves. Every branch reads its inputs from the
 * fragment at call time, such as the video, view model, arguments bundle and conversation id, so
 * the map reflects the fragment's current state. Branches that need a video return an empty map
 * when it is missing. An ordinal outside 0 to 8 throws NoWhenBranchException.
 */
package app.ui;

import android.os.BaseBundle;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;
import com.ss.android.ugc.aweme.im.sdk.chat.feature.reply.feature.feed.DetailFeedReplyMessageFragment;
import com.ss.android.ugc.aweme.im.sdk.chat.feature.reply.feature.feed.assem.DetailFeedDMViewModel;

import java.util.Map;

public final class ReplyEventParamsProvider implements EventParamsProvider {

    public final DetailFeedReplyMessageFragment fragment;

    public ReplyEventParamsProvider(DetailFeedReplyMessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Map<String, String> getEventParams(InputSource4 inputSource) {
        DetailFeedReplyMessageFragment f = fragment;
        // Branches are keyed by ordinal position, so reordering the constants of the enum returned
        // by resolveEntryType would route entries to different branches.
        int ordinal = DetailFeedReplyMessageFragment.resolveEntryType(f, false).ordinal();
        switch (ordinal) {
            case 0:
                return MapUtils5.emptyMap();
            case 1: {
                Aweme a2 = f.getAweme();
                if (a2 == null) return MapUtils5.emptyMap();
                DetailFeedDMViewModel model = f.getDetailViewModel();
                String enterFrom = f.getTrackEnterFrom();
                String enterMethod = DetailFeedReplyMessageFragment.getReplyTrackScene(f, inputSource);
                ReplyEntranceType shareType = f.getShareType();
                model.getClass();
                return DetailFeedDMViewModel.shareAwemeToDm(enterFrom, enterMethod, a2, inputSource, shareType);
            }
            case 2:
            // Both ordinals share one builder with a fixed entrance type and the repost muf type.
            // The page is repost_feed when the fragment came from the repost feed and
            // others_homepage otherwise, and a missing uid becomes an empty string.
            case 7: {
                Aweme a3 = f.getAweme();
                if (a3 == null) return MapUtils5.emptyMap();
                DetailFeedDMViewModel model = f.getDetailViewModel();
                String page = f.fromRepostFeed ? "repost_feed" : "others_homepage";
                RepostTag tag = DetailFeedReplyMessageFragment.buildRepostTag(a3);
                String uid = f.uidFromArgs;
                BaseBundle arguments = f.getArguments();
                return DetailFeedDMViewModel.shareFeedToContact(
                        model,
                        page,
                        tag,
                        uid != null ? uid : "",
                        inputSource,
                        a3,
                        ReplyEntranceType.TYPE_FRIENDS_PROFILE_REPOST_TAB,
                        MufType.REPOST,
                        arguments != null ? arguments.getString("friends_v3_track_scene") : null);
            }
            case 3:
            case 4: {
                DetailFeedDMViewModel model = f.getDetailViewModel();
                String videoFrom = f.getVideoFrom();
                Aweme a = f.getAweme();
                // Unlike the branches above, a missing video does not empty the map here; the
                // author uid is simply passed as null.
                String authorUid = a != null ? AwemeExtKt.getAuthorUid(a) : null;
                ChatMessage message = f.message;
                model.getClass();
                return DetailFeedDMViewModel.buildTrackingParams(message, videoFrom, authorUid);
            }
            case 5:
            case 6: {
                DetailFeedDMViewModel model = f.getDetailViewModel();
                BaseBundle arguments = f.getArguments();
                // Only the video_from argument is used; with no arguments bundle it is null.
                String videoFrom = arguments != null ? arguments.getString("video_from", null) : null;
                model.getClass();
                return DetailFeedDMViewModel.buildEnterFromMap(videoFrom);
            }
            case 8: {
                Aweme a4 = f.getAweme();
                // Missing values become empty strings rather than absent keys. The exceptions are
                // from_group_id and author_id, which are left out entirely when there is no video.
                // With no video and an unknown conversation, the map holds five keys: enter_from,
                // enter_method, trigger_reason, item_type, and chat_type set to private.
                ImmutableMapBuilder builder = new ImmutableMapBuilder<>();
                String enterFromEvent = f.getEnterFrom();
                builder.put("enter_from", enterFromEvent == null ? "" : enterFromEvent);
                String enterMethod = DetailFeedReplyMessageFragment.getReplyTrackScene(f, inputSource);
                builder.put("enter_method", enterMethod == null ? "" : enterMethod);
                if (a4 != null) {
                    String aid = a4.getAid();
                    builder.put("from_group_id", aid == null ? "" : aid);
                    String authorUid = AwemeExtKt.getAuthorUid(a4);
                    builder.put("author_id", authorUid != null ? authorUid : "");
                }
                builder.put("trigger_reason", "fixed_entrance");
                builder.put("item_type", "post");
                ConversationStoreFactory companion = ConversationStore2.Companion;
                ImBizType bizType = ImBizType.TIKTOK_SOCIAL_IM;
                companion.getClass();
                Conversation3 conversation = ConversationStoreFactory.getStore(bizType).getConversation(f.conversationId);
                // A conversation the store cannot find counts as private, the same as a one-to-one
                // chat that is found.
                builder.put("chat_type", conversation != null && conversation.isGroupChat() ? "group" : "private");
                return builder.build();
            }
            default:
                throw new NoWhenBranchException();
        }
    }
}
