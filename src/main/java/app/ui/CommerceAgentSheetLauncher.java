/*
 * Opens the commerce-agent chat as a bottom sheet and can feed it a message later.
 * launchSevenSheet first writes the video, entry details and bot config into static holders, then
 * packs the chat inputs into CommerceAgentEnterParams stored in a new fragment's arguments, builds
 * a non-draggable, non-hideable TuxSheet around that fragment and attaches the two before
 * returning them as a pair. dispatchAutoSend later pushes a message through that same fragment's
 * enter params.
 */
package app.ui;

import android.os.Bundle;
import android.view.View;

import com.bytedance.tux.sheet.sheet.TuxSheet;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.ss.android.ugc.aweme.commercialize.chatagent.api.model.CommerceAgentEnterParams;
import com.ss.android.ugc.aweme.commercialize.chatagent.otherpage.sheet.CommerceAgentIgnoreRecyclerAndPagerBottomSheetBehaviour;
import com.ss.android.ugc.aweme.commercialize.chatagent.otherpage.sheet.CommerceAgentSevenSheetFragment;
import com.ss.android.ugc.aweme.commercialize.chatagent.ui.CommerceAgentBaseFragment;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.BotConfig;

import java.util.List;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public final class CommerceAgentSheetLauncher {

    public static final CommerceAgentSheetLauncher INSTANCE = new CommerceAgentSheetLauncher();

    /**
     * Does nothing unless the fragment is a CommerceAgentSevenSheetFragment and message is
     * non-null; if the fragment holds no enter params, they are still dispatched, as null, without
     * the message.
     */
    public static final void dispatchAutoSend(SheetHostFragment fragment, String message) {
        if (fragment instanceof CommerceAgentSevenSheetFragment) {
            CommerceAgentBaseFragment agentFragment = (CommerceAgentBaseFragment) fragment;
            if (message != null) {
                CommerceAgentEnterParams enterParams = agentFragment.enterParams;
                if (enterParams != null) {
                    enterParams.setAutoSendMsgContent(message);
                }
                agentFragment.dispatchEnterParams(agentFragment.enterParams);
            }
        }
    }

    public static final Pair<TuxSheet, CommerceAgentSevenSheetFragment> launchSevenSheet(
            Aweme aweme,
            BotConfig botConfig,
            long sessionId,
            String initMessage,
            List messageList,
            String sourcePage,
            String sourceElement,
            Function1 onConversationIdChanged,
            String enterFrom,
            String enterMethod) {
        // Process-wide holders: each launch overwrites the values left by the previous one.
        CurrentAwemeHolder3.currentAweme = aweme;
        CurrentAwemeHolder3.enterFrom = enterFrom;
        CurrentAwemeHolder3.enterMethod = enterMethod;

        BotConfigHolder.botConfig = botConfig;

        CommerceAgentEnterParams enterParams = new CommerceAgentEnterParams(
                "", "", false, null, null, null, null, null,
                null, 0, null, initMessage, Long.valueOf(sessionId),
                false, null, null, null, null, null,
                true, null, false, messageList, sourcePage,
                sourceElement, onConversationIdChanged, 3663868, null);

        CommerceAgentSevenSheetFragment fragment = new CommerceAgentSevenSheetFragment(0);
        Bundle args = new Bundle();
        ViewUtils5.putArgument(args, "commerce_agent_enter_param", enterParams);
        fragment.setArguments(args);

        // Dragging is turned off both on this behaviour and on the sheet below, where hideable is
        // also false.
        BottomSheetBehavior<View> behavior = new CommerceAgentIgnoreRecyclerAndPagerBottomSheetBehaviour();
        behavior.setDraggable(false);

        SheetBuilder2 sheetBuilder = new SheetBuilder2(false, 0);
        sheetBuilder.sheet.contentFragment = fragment;
        sheetBuilder.setState(1);
        sheetBuilder.sheet.skipCollapsed = true;
        sheetBuilder.setCornerRadius(48);
        TuxSheet sheet = sheetBuilder.sheet;
        sheet.fullscreen = false;
        sheet.useAltSheetLayout = false;
        sheet.shouldUseElasticScroller = false;
        sheet.draggable = false;
        sheet.hideable = false;
        sheet.bottomSheetBehavior = behavior;

        // The sheet is attached before returning, so the caller receives a fragment already linked
        // to its sheet.
        fragment.attachSheet(sheet);
        return new Pair<>(sheet, fragment);
    }
}
