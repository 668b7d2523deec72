/*
 * Turns a list of invited users into avatars and broadcasts the topic with them as an invite
 * update. invoke creates a fresh coroutine for each call, keeps the second argument as the user
 * list, and runs the body at once. invokeSuspend maps each user to an avatar and posts a
 * TopicUpdatedEvent with INVITE_UPDATE_AVATARS. The body never suspends, so it returns Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.addyours.model.AddYoursAvatar;
import com.ss.android.ugc.aweme.addyours.model.AddYoursTopic;
import com.ss.android.ugc.aweme.addyours.model.UserInvitee;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

@CoroutineDebugInfo(c = "com.ss.android.ugc.tiktok.addyours.ui.fragment.AddYoursDetailAwemeListFragment$toInvite$1$1", f = "AddYoursDetailAwemeListFragment.kt", l = {}, m = "invokeSuspend")
public final class InviteAvatarsCoroutine extends SuspendLambda implements ThreeArgCallback {
    public Object L$0;
    public final AddYoursTopic $topic;

    public InviteAvatarsCoroutine(AddYoursTopic addYoursTopic, Continuation<? super InviteAvatarsCoroutine> continuation) {
        super(3, (Continuation) continuation);
        this.$topic = addYoursTopic;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Continuation continuation = (Continuation) obj3;
        InviteAvatarsCoroutine coroutine = new InviteAvatarsCoroutine(this.$topic, continuation);
        // Only the second argument is used as data. The first argument is ignored, and the third
        // must be the continuation.
        coroutine.L$0 = obj2;
        return coroutine.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AddYoursDetailAwemeListFragment@47c.toInvite$1$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultChecks.throwOnFailure(obj);
        List list = (List) this.L$0;
        AddYoursTopic addYoursTopic = this.$topic;
        ArrayList<AddYoursAvatar> arrayList = new ArrayList<>(CollectionSizes.collectionSizeOrDefault(list, 10));
        for (UserInvitee userInvitee : (List<UserInvitee>) list) {
            // A uid that does not parse as a long becomes a null id. An existing avatar model is
            // preferred, and otherwise one is built from the avatar URL.
            arrayList.add(new AddYoursAvatar(StringParsing.toLongOrNull(userInvitee.getUid()), userInvitee.getAvatarModel() != null ? userInvitee.getAvatarModel() : IconUtils.toUrlModel(userInvitee.getAvatarUrl()), userInvitee.getUserName()));
        }
        // All topic fields are copied unchanged except the slot after inviterCount, which receives
        // the new avatar list.
        EventPoster.post(new TopicUpdatedEvent(addYoursTopic.copy(addYoursTopic.topicId, addYoursTopic.text, addYoursTopic.inviterAvatars, addYoursTopic.inviterCount, arrayList, addYoursTopic.videoCount, addYoursTopic.video, addYoursTopic.fromQuestion, addYoursTopic.collectStatus, addYoursTopic.viewerInvited, addYoursTopic.eoyCampaign, addYoursTopic.eoyCampaignSchema, addYoursTopic.topicType), TopicAction.INVITE_UPDATE_AVATARS));
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("AddYoursDetailAwemeListFragment@47c.toInvite$1$1");
        return unit;
    }
}
