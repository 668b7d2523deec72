/*
 * Receives gift boost-card messages and keeps the latest as pendingMessage. handleBoostCards later
 * logs one receive_boost_card event per card, posts the card count on EventBus10, acknowledges
 * ackId to LiveBoostCardApi and clears isCardsShowing. While cards are showing, each new message
 * pushes dismissRunnable back by 1000 ms on a main-looper handler. Otherwise a message only sets
 * hasPendingMessage.
 */
package app.ui;

import app.lambda.IndexedRunnable;

import android.os.Looper;

import com.bytedance.android.livesdk.model.message.BoostCard;
import com.bytedance.android.livesdk.model.message.GiftBoostCardMessage;
import com.bytedance.android.livesdk.rank.impl.boostcard.LiveBoostCardApi;
import com.bytedance.android.livesdk.userservice.UserService;
import com.bytedance.android.livesdkapi.host.IHostAppContext;
import com.bytedance.bpea.transmit.delegate.BPEAHandler;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.ss.ugc.live.sdk.message.data.IMessage;
import com.ss.ugc.live.sdk.message.interfaces.OnMessageListener;

import java.util.ArrayList;
import java.util.List;

public final class GiftBoostCardHandler implements OnMessageListener {
    public final DisposableBag disposables = new DisposableBag();
    /**
     * Set by onMessage when a message arrives while no cards are showing. handleBoostCards does
     * not reset it.
     */
    public boolean hasPendingMessage;
    public final BPEAHandler handler = new BPEAHandler(Looper.getMainLooper());
    public final IndexedRunnable dismissRunnable;
    public GiftBoostCardMessage pendingMessage;
    public long ackId;
    public boolean isCardsShowing;
    public DataChannel dataChannel;


    public final void handleBoostCards() {
        GiftBoostCardMessage giftBoostCardMessage2 = this.pendingMessage;
        List<BoostCard> list2;
        // A missing message or card list is treated as no cards, so no receive_boost_card event is
        // sent.
        if (giftBoostCardMessage2 == null || (list2 = giftBoostCardMessage2.mCards) == null) {
            list2 = new ArrayList<>();
        }
        for (BoostCard boostCard : list2) {
            String valueOf = String.valueOf(boostCard.mTaskId);
            String valueOf2 = String.valueOf(boostCard.mCardId);
            String valueOf3 = String.valueOf(boostCard.mTaskSource);
            // Foreground state is read once per card, so cards in one batch can get different
            // event_page values if the app changes state mid-loop.
            boolean isAppForeground = ServiceLocator26.get(IHostAppContext.class).isAppForeground();
            String str2;
            if (isAppForeground) {
                str2 = "inapp";
            } else if (!isAppForeground) {
                str2 = "outapp";
            } else {
                throw new NoWhenBranchException();
            }
            EventLogBuilder createEvent = LiveEventFactory.createEvent("receive_boost_card");
            createEvent.setChannelGlobals();
            createEvent.putValue(valueOf, "task_id");
            createEvent.putValue(valueOf2, "card_id");
            createEvent.putValue(UserService.getInstance().user().getCurrentUserId(), "user_id");
            createEvent.putValue(valueOf3, "task_source");
            createEvent.putValue(str2, "event_page");
            createEvent.send();
        }
        EventBus10 instance = EventBus10.getInstance();
        GiftBoostCardMessage giftBoostCardMessage3 = this.pendingMessage;
        List<BoostCard> cards;
        int cardCount;
        // falls back to a single card when the message carries no card list
        if (giftBoostCardMessage3 != null && (cards = giftBoostCardMessage3.mCards) != null) {
            // A present but empty list posts 0, not the fallback of 1. For example, three cards
            // post 3.
            cardCount = cards.size();
        } else {
            cardCount = 1;
        }
        instance.post(new BoostCardCount(cardCount));
        ServiceLocator12.getInstance();
        ((LiveBoostCardApi) ServiceLocator12.createApi(LiveBoostCardApi.class)).boostCardAck(this.ackId, 1).subscribeOn(IoScheduler2.getScheduler()).observeOn(MainScheduler2.getScheduler()).subscribeObserver(new BoostCardAckObserver(1));
        this.isCardsShowing = false;
    }

    @Override
    public final void onMessage(IMessage iMessage) {
        if (iMessage instanceof GiftBoostCardMessage) {
            // A newer message overwrites any earlier unhandled one, so only the latest card list
            // is handled.
            this.pendingMessage = (GiftBoostCardMessage) iMessage;
            if (this.isCardsShowing) {
                // Cancelling the queued run first keeps a single pending dismissRunnable. For
                // example, messages at 0 and 600 ms leave one run due about 1600 ms.
                this.handler.removeCallbacks(this.dismissRunnable);
                ViewUtils5.runDelayed(1000L, this.handler, this.dismissRunnable);
                return;
            }
            this.hasPendingMessage = true;
        }
    }

    public GiftBoostCardHandler() {
        // Created once so removeCallbacks matches the same instance every time.
        IndexedRunnable indexedRunnable = new IndexedRunnable(this, 247);
        this.dismissRunnable = indexedRunnable;
    }
}
