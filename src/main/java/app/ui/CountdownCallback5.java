/*
 * Interface through which the countdown channels report to their owner. BaseCountdownChannel calls
 * the started, cancelled and ended methods for countdown messages. The message listener asks
 * getCountdownToken for each fan ticket before calling onFanTicketMessage. The remaining methods
 * declare play start and end requests, a settings fetch, and notice, toast, SEI and list updates.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multilive.model.CountdownEndParams;
import com.bytedance.android.live.liveinteract.multilive.model.CountdownStartParams;
import com.bytedance.android.live.liveinteract.multilive.model.GetUserPlaySettingsParams;
import com.bytedance.android.livesdk.sei.SeiAppData;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import webcast.data.multi_guest_play.CountdownConfig;
import webcast.data.multi_guest_play.CountdownContent;

public interface CountdownCallback5 {
    void destroy();

    void endOneCountdownPlay(CountdownEndParams countdownEndParams);

    void startOneCountdownPlay(CountdownStartParams countdownStartParams);

    /**
     * The fetched settings are handed to the Function1 instead of being returned.
     */
    void fetchPlaySettings(GetUserPlaySettingsParams getUserPlaySettingsParams, Function1<? super CountdownConfig, Unit> function1);

    /**
     * Returning null skips that ticket's fan-ticket handling; later tickets of the message still
     * go on.
     */
    String getCountdownToken(long userId, long countdownId);

    void onCountdownCancelled(CountdownRecord countdownRecord);

    void onCountdownContents(List<CountdownContent> list);

    void onCountdownEnded(CountdownRecord countdownRecord);

    void onCountdownEvent(CountdownEvent countdownEvent);

    void onCountdownIdsChanged(List<Long> list);

    void onCountdownStarted(CountdownRecord countdownRecord);

    void onFanTicketMessage(CountDownFanTicketData countDownFanTicketData);

    void onNotice(String message);

    void onSeiData(SeiAppData seiAppData);

    void onToast(String message);
}
