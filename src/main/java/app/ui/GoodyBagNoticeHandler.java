/*
 * Handles goody-bag messages. A type 1 message starts a timer that fires on the main thread 30
 * seconds before the bag's open time. A type 3 message sends the joined headcount to the main
 * thread. Both results go to ActionConsumer5, with codes 116 and 117, and their errors go to the
 * matching handlers, which only log. Every subscription sits in one DisposableBag, so onRelease
 * cancels them all together. Messages of another class, or with missing base info, common detail
 * or headcount, are ignored.
 */
package app.ui;

import Y.ActionConsumer5;

import com.bytedance.android.livesdk.goody_bag.model.GoodyBagBaseInfo;
import com.bytedance.android.livesdk.goody_bag.model.GoodyBagCommonDetail;
import com.bytedance.android.livesdk.model.message.GoodyBagMessage;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.ss.ugc.live.sdk.message.data.IMessage;

import java.util.concurrent.TimeUnit;

/**
 * 礼包信息监听
 */
public final class GoodyBagNoticeHandler implements GameMessageHandler<GoodyBagMessage> {
    public DataChannel dataChannel;
    public final DisposableBag disposables = new DisposableBag();


    @Override
    public final int getMessageType() {
        return MessageType2.GOODY_BAG_MESSAGE.getIntType();
    }

    @Override
    public final void setDataChannel(DataChannel dataChannel) {
        this.dataChannel = dataChannel;
    }

    @Override
    public final void onMessage(IMessage iMessage) {
        if (!(iMessage instanceof GoodyBagMessage)) {
            return;
        }

        GoodyBagMessage message = (GoodyBagMessage) iMessage;
        int type = message.type;
        if (type == 1) {
            GoodyBagBaseInfo baseInfo = message.baseInfo;
            if (baseInfo == null) return;
            GoodyBagCommonDetail commonDetail = baseInfo.commonDetail;
            if (commonDetail == null) return;

            long openAt = commonDetail.openAt;
            // openAt is compared with the current time in seconds, so it is read as a Unix time in
            // seconds.
            long now = System.currentTimeMillis() / 1000;
            long timeToStart = openAt - now;

            final int PREVIEW_DURATION = 30; // 提前30秒
            // Example: an open time 100 s from now gives timeToStart 100 and a delay of 70 s. A
            // bag that opens in 30 s or less gives a delay of zero or below.
            long delaySeconds = timeToStart - PREVIEW_DURATION;

            disposables.add(
                    Observable.timer(delaySeconds, TimeUnit.SECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                    new ActionConsumer5(this, 116),
                                    GoodyBagCountdownErrorHandler.instance
                            )
            );
        } else if (type == 3) {
            GoodyBagBaseInfo baseInfo = message.baseInfo;
            if (baseInfo == null) return;
            GoodyBagCommonDetail commonDetail = baseInfo.commonDetail;
            if (commonDetail == null) return;

            Integer joinedNum = commonDetail.joinedHeadcount;
            if (joinedNum == null) return;

            // Emits the headcount once, delivered on the main thread.
            disposables.add(
                    Observable.just(joinedNum)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                    new ActionConsumer5(this, 117),
                                    GoodyBagJoinErrorHandler.instance
                            )
            );
        }
    }

    @Override
    public final void onRelease() {
        // Disposing the bag also cancels a countdown that has not fired yet.
        disposables.dispose();
    }
}
