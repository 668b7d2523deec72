/*
 * Adds battle info, show and reset to the widget lifecycle. The forwarders route match states and
 * audience events into these calls.
 */
package app.ui;

import com.bytedance.android.livesdkapi.depend.model.live.match.BattleInfoResponse;

public interface MatchWidgetController extends MatchWidgetLifecycle
{
    void onBattleInfo(BattleInfoResponse info);

    void onShow(LiveMatchModel data);

    void reset();
}
