/*
 * Wires the prohibit card mask. It holds the context and item, builds tracking info with the item
 * id and entry source once, creates a new data factory on every getDataFactory call, and returns
 * one shared action. The view holder is CardViewHolderImpl, built from the factory's model.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ProhibitCardMaskProvider implements BannerResult<CardModel> {
    public final Context context;
    public final Aweme aweme;
    public final CardMaskInfo cardInfo;
    public final DismissActionCallback action;

    public ProhibitCardMaskProvider(Context context, Aweme aweme, String enterFrom, Function0<Unit> dismissCallback) {
        this.context = context;
        this.aweme = aweme;
        // The callback runs when the card is shown, not when it is hidden, because
        // DismissActionCallback calls it from onShow.
        this.action = new DismissActionCallback(dismissCallback);
        // A null enterFrom is stored as an empty string, so enter_from holds no null value.
        Map<String, String> extras = MapUtils5.mapOfPairs(
                new Pair("item_id", aweme.getAid()),
                new Pair("enter_from", enterFrom == null ? "" : enterFrom)
        );
        this.cardInfo = new CardMaskInfo("card_mask", "prohibit", extras);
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
        return new ProhibitCardDataFactory(this);
    }

    @Override
    public CardAction getAction() {
        return this.action;
    }
}
