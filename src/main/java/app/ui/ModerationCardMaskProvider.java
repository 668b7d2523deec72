/*
 * Wires the moderation card mask. It stores the context and item, builds tracking info once, hands
 * out a new data factory per call, and returns one shared action that forwards show events to the
 * callback. View holders are CardViewHolderImpl instances built from the factory's model.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.Map;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;

public final class ModerationCardMaskProvider implements BannerResult<CardModel> {
    public final Context context;
    public final Aweme aweme;
    public final ModerationAction action;
    public final CardMaskInfo cardInfo;

    public ModerationCardMaskProvider(Context context, Aweme aweme, Function0 onShow) {
        this.context = context;
        this.aweme = aweme;
        this.action = new ModerationAction(this, onShow);
        // Unlike the other masks, these extras carry only item_id and no enter_from.
        Map extra = MapUtils4.mapOf(new Pair("item_id", aweme.getAid()));
        this.cardInfo = new CardMaskInfo("card_mask", "moderation", extra);
    }

    @Override
    public CardMaskInfo getCardInfo() {
        return this.cardInfo;
    }

    @Override
    public Class<? extends Bindable<CardModel>> getViewHolderClass() {
        return CardViewHolderImpl.class;
    }

    @Override
    public Bindable createViewHolder(BannerResult result, CardData2 cardData) {
        return new CardViewHolderImpl(this.context, (CardModel) cardData);
    }

    @Override
    public CardDataFactory<CardModel> getDataFactory() {
        return new ModerationCardDataFactory(this);
    }

    @Override
    public CardAction getAction() {
        return this.action;
    }
}
