/*
 * Logs a show event for a highlight video when its holder is exposed. It reads the holder's
 * current item at call time, and when no item is bound it returns without logging. The event
 * carries the same fields as the click event: item id, room id, anchor id from the host's
 * author_id, game id and game name. Each missing value becomes an empty string.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.card.video.xtab.XTabESportsHighlightCard;
import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.card.video.xtab.XtabESportshighlightCardVM;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import webcast.api.partnership.EsportsHighlightVideosResponse;

public final class HighlightVideoShowReporter extends LambdaBase implements Function2 {
    public final XTabESportsHighlightCard card;
    public final HighlightViewHolder holder;

    public HighlightVideoShowReporter(HighlightViewHolder viewHolder, XTabESportsHighlightCard card) {
        super(2);
        this.card = card;
        this.holder = viewHolder;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        XTabESportsHighlightCard card = this.card;
        // The item is read now, so a holder that was rebound reports its newest item.
        ESportsHighLightItemUiState item = this.holder.item;
        card.getClass();
        // Exposure can fire before the first bind; in that case no event is sent.
        if (item == null) {
            return Unit.INSTANCE;
        }
        EventLogBuilder eventBuilder = LiveEventFactory.createEvent("livesdk_live_highlights_video_show");
        eventBuilder.putValue(item.itemId, "item_id");
        GameDetailMixPageHostView gameDetailMixPageHostView = card.hostView;
        String dataString = MixDataHelper.getDataString(MixDataHelper.getHostData(gameDetailMixPageHostView), "room_id");
        eventBuilder.putValue(dataString == null ? "" : dataString, "room_id");
        GameDetailMixPageHostView gameDetailMixPageHostView2 = card.hostView;
        String dataString2 = MixDataHelper.getDataString(MixDataHelper.getHostData(gameDetailMixPageHostView2), "author_id");
        eventBuilder.putValue(dataString2 == null ? "" : dataString2, "anchor_id");
        XtabESportshighlightCardVM xtabESportshighlightCardVM = card.viewModel;
        EsportsHighlightVideosResponse.EsportsInfo esportsInfo = xtabESportshighlightCardVM != null ? xtabESportshighlightCardVM.esportsInfo : null;
        // A null view model, null esports info or null gameId each give "".
        String str = (esportsInfo == null || (str = esportsInfo.gameId) == null) ? "" : str;
        eventBuilder.putValue(str, "game_id");
        XtabESportshighlightCardVM xtabESportshighlightCardVM2 = card.viewModel;
        EsportsHighlightVideosResponse.EsportsInfo esportsInfo2 = xtabESportshighlightCardVM2 != null ? xtabESportshighlightCardVM2.esportsInfo : null;
        String str2 = (esportsInfo2 == null || (str2 = esportsInfo2.gameName) == null) ? "" : str2;
        eventBuilder.putValue(str2, "game_name");
        // Both arguments to invoke are ignored; only the holder and the card decide the content.
        eventBuilder.eventLogger();
        return Unit.INSTANCE;
    }
}
