/*
 * Single static factory that builds a MatchInviteeWidgetBinder from the match widget, the combined
 * inviter Lynx plugin, the callback functions, the interact callback info, the event helper, the
 * invite source and the two trailing flags.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multimatch.widget.MatchBaseWidget;

import kotlin.jvm.functions.Function0;

public final class MatchPanelFactory {

    public static MatchInviteeWidgetBinder createMatchPanel(
            MatchBaseWidget matchBaseWidget,
            CombinedMatchInviterLynxPlugin combinedMatchInviterLynxPlugin,
            Function0 function0,
            ThreeArgCallback threeArgCallback,
            Function0 function02,
            Function0 function03,
            Function0 function04,
            Function0 function05,
            boolean z,
            InteractCallbackInfo interactCallbackInfo,
            EventHelper eventHelper,
            InviteSource inviteSource,
            boolean z2,
            boolean z3) {
        // No checks or defaults are applied here; null arguments reach the binder as given, in the
        // order the binder's constructor takes them.
        return new MatchInviteeWidgetBinder(
                matchBaseWidget,
                combinedMatchInviterLynxPlugin,
                function0,
                threeArgCallback,
                function02,
                function03,
                function04,
                function05,
                interactCallbackInfo,
                eventHelper,
                inviteSource,
                z2,
                z3);
    }
}
