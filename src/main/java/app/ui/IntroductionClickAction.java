/*
 * Runs the menu's introduction handler as a zero-argument function bound to a VibeFeedMenuAssem.
 * It reads the assem's top-bar state, opens the introduction page, and then reports the click
 * together with the shared feed id stored for the conversation. Each missing state value falls
 * back to a default, so the work goes ahead whenever a host context exists.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.vibefeed.feed.topbar.assem.VibeFeedMenuAssem;

import kotlin.jvm.functions.Function0;

/**
 * Menu action that opens the introduction page and reports the
 * "introduction" menu click; does nothing when no context is available.
 */
public final class IntroductionClickAction extends FunctionReferenceBase implements Function0 {

    public IntroductionClickAction(VibeFeedMenuAssem menuAssem) {
        super(0, menuAssem, VibeFeedMenuAssem.class, "onIntroductionClicked", "onIntroductionClicked()Z", 0);
    }

    @Override
    public Object invoke() {
        VibeFeedMenuAssem menuAssem = (VibeFeedMenuAssem) receiver;
        Context context = menuAssem.getHostContext();
        // Without a host context nothing is opened or reported, but invoke still returns TRUE.
        if (context != null) {
            VibeFeedLocalStore localStore = VibeFeedStoreFactory.getLocalStore();
            TopBarHierarchyData vibeState1 = menuAssem.getVibeState();
            // getVibeState is read again for each value and may be null; a null state or id
            // becomes an empty conversation id for the store lookup.
            String conversationIdRaw = vibeState1 != null ? vibeState1.conversationId : null;
            String sharedFeedId = localStore.getSharedFeedId(
                    conversationIdRaw == null ? "" : conversationIdRaw
            );
            TopBarHierarchyData vibeState2 = menuAssem.getVibeState();
            String routeConversationId = vibeState2 != null && vibeState2.conversationId != null
                    ? vibeState2.conversationId : "";
            TopBarHierarchyData vibeState3 = menuAssem.getVibeState();
            String secUid = vibeState3 != null && vibeState3.secUid != null ? vibeState3.secUid : "";
            TopBarHierarchyData vibeState4 = menuAssem.getVibeState();
            // A missing entrance source defaults to shared_feed, so a state whose entranceFrom is
            // null opens the page with shared_feed.
            String entranceFrom = vibeState4 != null && vibeState4.entranceFrom != null
                    ? vibeState4.entranceFrom : "shared_feed";
            VibeFeedNavigator.openIntroduction(context,
                    routeConversationId,
                    secUid,
                    "",
                    "menu_bar",
                    entranceFrom,
                    null
            );
            TopBarHierarchyData vibeState5 = menuAssem.getVibeState();
            String conversationId = vibeState5 != null && vibeState5.conversationId != null
                    ? vibeState5.conversationId : "";
            TopBarHierarchyData vibeState6 = menuAssem.getVibeState();
            // A missing state or scene falls back to the private mutual feed scene for the report.
            MutualFeedScene feedScene = vibeState6 != null && vibeState6.feedScene != null
                    ? vibeState6.feedScene
                    : MutualFeedScene.MUTUAL_FEED_SCENE_PRIVATE;
            VibeInviteEventReporter.reportPopupShow("introduction", sharedFeedId, conversationId, feedScene);
        }
        // TRUE is returned on both paths, including when no context was found.
        return Boolean.TRUE;
    }
}
