/*
 * Overlay listener that reports panel events and dispatches entry into the chat, using the params
 * and abilities captured at construction. onTextChanged may send the given text as a
 * quick-reaction message request, then always dispatches an enter with true and reports a
 * click_agree response. onTextSubmitted refreshes the chat page when an ability is present,
 * dispatches an enter with false and reports the submitted state's text as the response.
 */
package app.ui;

import com.ss.android.ugc.aweme.tako.botpage.vm.ability.IMessageAbility;
import com.ss.android.ugc.aweme.tako.model.TakoEnterParams;
import com.ss.android.ugc.aweme.tako.ui.ITakoChatPageAbility;

import java.util.LinkedHashMap;
import java.util.UUID;

import X._0NwL;

import kotlin.Pair;

public final class QuickReplyListener implements OverlayListener {
    public final TakoEnterParams params;
    public final IMessageAbility messageAbility;
    public final ITakoChatPageAbility chatPageAbility;

    @Override
    public final void onShow() {
        TikbotMobReporter.reportDisclaimerPanelShow(
                TikbotMobReporter.INSTANCE,
                this.params
        );
    }

    @Override
    public final void onTextChanged(String text) {
        TakoEnterParams params = this.params;
        IMessageAbility abilityRef = this.messageAbility;

        // The request is skipped when params already carry content, when text is null or empty, or
        // when there is no message ability; the dispatch and the report below run in every case.
        if (!TakoEnterPolicy.hasCarriedContent(params) && text != null && text.length() != 0) {
            if (abilityRef != null) {
                // Each request carries is_resend 0 and interaction_type quick_reaction in its
                // extra map and a freshly generated random UUID string, so no two calls share that
                // value.
                abilityRef.requestMessageList(
                        text,
                        true,
                        EnterSource4.DIALOG_SUG,
                        params.getCommonParams(),
                        _0NwL.LJIIJ(
                                new Pair<>("is_resend", "0"),
                                new Pair<>("interaction_type", "quick_reaction")
                        ),
                        new LinkedHashMap(),
                        null,
                        null,
                        "",
                        0,
                        null,
                        0,
                        -1,
                        null,
                        null,
                        UUID.randomUUID().toString(),
                        null,
                        null
                );
            }
        }

        TakoEnterNotifier.dispatchEnter(true, params, abilityRef);
        TikbotMobReporter.reportDisclaimerPanelResponse(
                TikbotMobReporter.INSTANCE,
                params,
                "click_agree"
        );
    }

    @Override
    public final void onTextSubmitted(TextState2 state) {
        TakoEnterParams params = this.params;
        ITakoChatPageAbility chatAbility = this.chatPageAbility;
        IMessageAbility messageAbility = this.messageAbility;

        if (chatAbility != null) {
            chatAbility.refreshPage();
        }

        TakoEnterNotifier.dispatchEnter(false, params, messageAbility);
        // state must be non-null, because its text is sent as the response label.
        TikbotMobReporter.reportDisclaimerPanelResponse(
                TikbotMobReporter.INSTANCE,
                params,
                state.text
        );
    }

    public QuickReplyListener(
            TakoEnterParams params,
            IMessageAbility messageAbility,
            ITakoChatPageAbility chatPageAbility
    ) {
        this.params = params;
        this.messageAbility = messageAbility;
        this.chatPageAbility = chatPageAbility;
    }
}
