/*
 * Continuation that receives the result of loading live event data for the audience end page and
 * turns it into an AudienceEndState. resumeWith reads the multi-guest flag from the fragment's
 * strategy and the host's external share setting, picks one of three states, logs them, and hands
 * the follow-up work to the fragment's handler. A LiveEventModule result is first bound to the
 * fragment's event updater and then posted in a ResultRunnable; any other result, including a
 * failure, posts a DelayedRunnable instead. getContext makes the coroutine resume on the main
 * dispatcher.
 */
package app.ui;

import app.lambda.ResultRunnable;
import app.lambda.DelayedRunnable;

import com.bytedance.android.livesdk.chatroom.end.newaudienceend.LiveNewAudienceEndFragmentV2;
import com.bytedance.android.livesdk.comp.api.event.api.data.LiveEventModule;
import com.bytedance.android.livesdk.userservice.UserService;
import com.bytedance.android.livesdkapi.host.IHostSetting;

import kotlin.coroutines.CoroutineContext;

public final class AudienceEndResultCallback implements Continuation<LiveEventModule> {

    public final LiveNewAudienceEndFragmentV2 fragment;

    @Override
    public final CoroutineContext getContext() {
        return CoroutineDispatchers.MAIN;
    }

    public AudienceEndResultCallback(LiveNewAudienceEndFragmentV2 liveNewAudienceEndFragmentV2) {
        this.fragment = liveNewAudienceEndFragmentV2;
    }

    @Override
    public final void resumeWith(Object obj) {
        AudienceEndState audienceEndState;
        LiveNewAudienceEndFragmentV2 liveNewAudienceEndFragmentV2 = this.fragment;
        boolean isMultiGuest = liveNewAudienceEndFragmentV2.getStrategy().isMultiGuest();
        boolean shareExternalLinkEnabled = ServiceLocator.getService(IHostSetting.class).enableShareExternalLink();
        // Event data wins over the deeplink case, so deeplinkReady is only true when no module
        // arrived.
        if (obj instanceof LiveEventModule) {
            audienceEndState = new AudienceEndState(true, false, isMultiGuest);
        } else if (liveNewAudienceEndFragmentV2.deeplinkShareUserId < 0 || !shareExternalLinkEnabled) {
            audienceEndState = new AudienceEndState(false, false, isMultiGuest);
        } else {
            audienceEndState = new AudienceEndState(false, true, isMultiGuest);
        }
        Logger.info("LiveNewAudienceEndFragmentV2", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(audienceEndState.eventReady).append(",").append(audienceEndState.deeplinkReady).append(",").append(audienceEndState.multiGuest)));
        if (obj instanceof LiveEventModule) {
            LiveEventModule liveEventModule = (LiveEventModule) obj;
            // The updater is bound before the post, with the viewer's and the room owner's ids
            // converted to strings.
            this.fragment.liveEventUpdater.bind(String.valueOf(UserService.getInstance().user().getCurrentUserId()), String.valueOf(this.fragment.room.getOwner().getId()), false, liveEventModule, this.fragment);
            ViewUtils.postRunnable(this.fragment.handler, new ResultRunnable(liveEventModule, audienceEndState, this, 1));
            return;
        }
        ViewUtils.postRunnable(this.fragment.handler, new DelayedRunnable(this, audienceEndState, 16));
    }
}
