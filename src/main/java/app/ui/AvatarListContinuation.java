/*
 * Holds the suspended state of GroupChatInfoFetcher.fetchAvatarList between resumptions: the
 * fetcher to call back, the streak model, the avatar, the member repository, the raw resume value
 * and the state label. On each resume it records the incoming value, flags the label and re-enters
 * fetchAvatarList with itself, wrapping the call in a trace section.
 */
package app.ui;

import X._03KS;
import X._03Yr;
import X._0myo;

import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.creative.model.story.stickercreate.StoryStreakModel;

/**
 * Suspend continuation for {@link GroupChatInfoFetcher#fetchAvatarList}.
 */
@_0myo(c = "com.ss.android.ugc.aweme.im.sdk.chat.feature.story.streak.GroupChatStoryStreakInfoCollectTask", f = "GroupChatStoryStreakInfoCollectTask.kt", l = {128}, m = "getAvatarList")
public final class AvatarListContinuation extends _03Yr {
    public final GroupChatInfoFetcher fetcher;
    public StoryStreakModel streakModel;
    public UrlModel avatar;
    public int label;
    public Object result;
    public ConversationMemberRepo memberRepo;
    public AvatarListContinuation(GroupChatInfoFetcher fetcher, _03KS<? super AvatarListContinuation> continuation) {
        super((_03KS) continuation);
        this.fetcher = fetcher;
    }
    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("GroupChatStoryStreakInfoCollectTask@d45f.getAvatarList$1");
        result = obj;
        // Setting the sign bit marks this object as a resumed continuation, following the Kotlin
        // coroutine convention. fetchAvatarList then restores its locals from these fields instead
        // of using its null arguments.
        label |= Integer.MIN_VALUE;
        Object avatarList = fetcher.fetchAvatarList(null, null, null, this);
        TraceSection.end("GroupChatStoryStreakInfoCollectTask@d45f.getAvatarList$1");
        return avatarList;
    }
}
