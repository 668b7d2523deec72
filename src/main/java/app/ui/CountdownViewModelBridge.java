/*
 * Each state callback is forwarded unchanged to the matching view-model method, and fan-ticket
 * data is written into the view model's fanTicketLiveData. The bridge holds no state other than
 * the view model it was built with.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.countdown.base.BaseCountdownViewModel;

/**
 * 将 CountdownStateListener 的回调转为对 BaseCountdownViewModel 的调用。
 */
public final class CountdownViewModelBridge implements CountdownStateListener {

    public final BaseCountdownViewModel viewModel;

    public CountdownViewModelBridge(BaseCountdownViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onFanTicket(CountDownFanTicketData countDownFanTicketData) {
        // Fan-ticket data is not passed to a view-model method; it is set directly as the new
        // value of fanTicketLiveData.
        viewModel.fanTicketLiveData.setValue(countDownFanTicketData);
    }

    @Override
    public void onIdleState(CountdownGuestInfo countdownGuestInfo) {
        viewModel.onIdleState(countdownGuestInfo);
    }

    @Override
    public void onOngoingState(CountdownGuestInfo countdownGuestInfo) {
        viewModel.onOngoingState(countdownGuestInfo);
    }

    @Override
    public void onFinishState(CountdownGuestInfo countdownGuestInfo) {
        viewModel.onFinishState(countdownGuestInfo);
    }
}
