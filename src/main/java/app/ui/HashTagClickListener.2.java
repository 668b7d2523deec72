/*
 * Click handler for a hashtag item. It sends a hashtag click analytics event built from the host
 * page's shared data and the item's position, then hands the item's action URL to the action
 * handler service with the clicked view's context. The host view is looked up fresh on each click
 * through the card's hostContext, and each host-derived value falls back to null or an empty
 * string when no host is attached.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.live.actionhandler.IActionHandlerService;

import webcast.api.game_station.GameDetailHotHashtagResponse;

public final class HashTagClickListener implements View.OnClickListener {
    public final String $actionUrl;
    public final GameDetailHotHashtagResponse.ResponseData.GameHashtag $hashtag;
    public final HashTagItemViewHolder $viewHolder;
    public final HashTagCard presenter;

    public HashTagClickListener(HashTagCard hashTagCard, GameDetailHotHashtagResponse.ResponseData.GameHashtag gameHashtag, HashTagItemViewHolder hashTagItemViewHolder, String str) {
        this.presenter = hashTagCard;
        this.$hashtag = gameHashtag;
        this.$viewHolder = hashTagItemViewHolder;
        this.$actionUrl = str;
    }

    @Override
    public final void onClick(View view) {
        GameDetailMixPageHostView gameDetailMixPageHostView;
        MixPageCard mixPageCard = this.presenter.hostContext;
        if (mixPageCard != null) {
            gameDetailMixPageHostView = mixPageCard.getHost();
        } else {
            gameDetailMixPageHostView = null;
        }
        String str = this.$hashtag.hashtagName;
        // Order is 1-based, so layout position 0 is sent as 1.
        Integer valueOf = Integer.valueOf(this.$viewHolder.getLayoutPosition() + 1);
        EventLogBuilder eventBuilder = LiveEventFactory.createEvent("livesdk_gamepad_hashtag_click");
        eventBuilder.putAllParams(ViewJsonUtils.toStringMap(MixDataHelper.getBaseData(gameDetailMixPageHostView != null ? MixDataHelper.getDataHandle(gameDetailMixPageHostView) : null)));
        // putValue takes the value first and the key second.
        eventBuilder.putValue(str, "hashtag_name");
        eventBuilder.putValue(valueOf, "hashtag_order");
        eventBuilder.putValue("videos", "tab_name");
        String dataString = MixDataHelper.getDataString(gameDetailMixPageHostView != null ? MixDataHelper.getShareHandle(gameDetailMixPageHostView) : null, "sub_tab_name");
        if (dataString == null) {
            dataString = "";
        }
        eventBuilder.putValue(dataString, "sub_tab_name");
        eventBuilder.send();
        // Navigation runs after the event is sent, whether or not host data was found.
        ServiceManager.getService(IActionHandlerService.class).handle(view.getContext(), this.$actionUrl);
    }
}
