/*
 * Opens the highlight video detail page for the tapped item and logs a click event. The page gets
 * the tapped id and every id in the adapter as a comma-joined string. The event records the item,
 * room, author and game ids taken from the card's host view and view model.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.card.video.xtab.XTabESportsHighlightCard;
import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.card.video.xtab.XtabESportshighlightCardVM;
import com.bytedance.android.livesdkapi.host.IHostAction;

import java.util.ArrayList;
import java.util.List;

import webcast.api.partnership.EsportsHighlightVideosResponse;

public final class HighlightVideoClickListener implements View.OnClickListener {
    public final HighlightAdapter adapter;
    public final XTabESportsHighlightCard card;
    public final ESportsHighLightItemUiState item;

    public HighlightVideoClickListener(HighlightAdapter adapter, XTabESportsHighlightCard card, ESportsHighLightItemUiState item) {
        this.adapter = adapter;
        this.card = card;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        // Reads the adapter's list at click time, so the ids match the rows shown now, not the
        // rows at bind time.
        List<ESportsHighLightItemUiState> list = adapter.items;
        ArrayList arrayList = new ArrayList(CollectionUtils2.collectionSizeOrDefault(list, 10));
        for (ESportsHighLightItemUiState esportsHighLightItemUiState : list) {
            arrayList.add(esportsHighLightItemUiState.itemId);
        }
        // Example: rows with ids 11, 12 and 13 give "11,12,13".
        String itemIds = ListUtils17.joinToString(arrayList, ",", null, null, null, 62);
        ServiceLocator26.get(IHostAction.class).openESportsHighlightsVideoDetails(card.context, "live_highlights_tab", item.itemId, itemIds);
        EventLogBuilder eventLogBuilder = LiveEventFactory.createEvent("livesdk_live_highlights_video_click");
        eventLogBuilder.putValue(item.itemId, "item_id");
        GameDetailMixPageHostView gameDetailMixPageHostView = card.hostView;
        String dataString = MixDataHelper.getDataString(MixDataHelper.getHostData(gameDetailMixPageHostView), "room_id");
        // A missing room id is logged as an empty string, so the key is always present.
        eventLogBuilder.putValue(dataString == null ? "" : dataString, "room_id");
        GameDetailMixPageHostView gameDetailMixPageHostView2 = card.hostView;
        String dataString2 = MixDataHelper.getDataString(MixDataHelper.getHostData(gameDetailMixPageHostView2), "author_id");
        // The host's author_id value is logged under the anchor_id key.
        eventLogBuilder.putValue(dataString2 == null ? "" : dataString2, "anchor_id");
        XtabESportshighlightCardVM xtabESportshighlightCardVM = card.viewModel;
        EsportsHighlightVideosResponse.EsportsInfo esportsInfo = xtabESportshighlightCardVM != null ? xtabESportshighlightCardVM.esportsInfo : null;
        // A missing view model, esports info or game id each fall back to an empty string.
        String str = (esportsInfo == null || (str = esportsInfo.gameId) == null) ? "" : str;
        eventLogBuilder.putValue(str, "game_id");
        XtabESportshighlightCardVM xtabESportshighlightCardVM2 = card.viewModel;
        EsportsHighlightVideosResponse.EsportsInfo esportsInfo2 = xtabESportshighlightCardVM2 != null ? xtabESportshighlightCardVM2.esportsInfo : null;
        String str2 = (esportsInfo2 == null || (str2 = esportsInfo2.gameName) == null) ? "" : str2;
        eventLogBuilder.putValue(str2, "game_name");
        // Sends the event once every parameter has been put.
        eventLogBuilder.eventLogger();
    }
}
