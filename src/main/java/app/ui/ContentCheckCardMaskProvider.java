/*
 * Wires the content-check card mask. It holds the context and item, builds the tracking info once,
 * creates a new data factory on each request, and shares a single action that reports show events
 * through the onShow callback. The view holder is CardViewHolderImpl, built from the model the
 * factory produces.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ContentCheckCardMaskProvider implements BannerResult<CardModel> {
    public final Context context;
    public final Aweme aweme;
    public final CardMaskInfo cardInfo;
    public final ContentCheckAction action;

    public ContentCheckCardMaskProvider(Context context, Aweme aweme, String enterFrom, Function0<Unit> onShow) {
        this.context = context;
        this.aweme = aweme;
        // Handing out this before cardInfo is set works because the action reads only
        // provider.aweme, which is already assigned, and reads it later in onShow.
        this.action = new ContentCheckAction(this, onShow);
        // A null enterFrom is stored as an empty string.
        Map<String, String> extras = MapUtils5.mapOfPairs(
                new Pair("item_id", aweme.getAid()),
                new Pair("enter_from", enterFrom == null ? "" : enterFrom)
        );
        this.cardInfo = new CardMaskInfo("card_mask", "content_check", extras);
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
        return new ContentCheckCardDataFactory(this);
    }

    @Override
    public CardAction getAction() {
        return this.action;
    }
}
