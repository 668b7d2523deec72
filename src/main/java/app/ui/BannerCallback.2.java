/*
 * Consumer for a banner response. It wraps the response's banner info in one BannerInfoHolder and
 * hands that same holder to every listener registered on the model, with trace begin and end
 * markers around the work.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multilive.model.MultiGuestBannerResponse;
import com.bytedance.android.live.network.response.BaseResponse;

import java.util.Iterator;

public final class BannerCallback<T> implements Consumer2<BaseResponse<MultiGuestBannerResponse.ResponseData>> {
    public final PlaybookAnchorModel model;

    public BannerCallback(PlaybookAnchorModel model) {
        this.model = model;
    }

    @Override
    public final void accept(BaseResponse result) {
        TraceLogger.begin("PlaybookAnchorModel@281.requestBanner$2");
        // The response data is cast and read without a null check, so result.data must be present
        // here.
        BannerInfoHolder bannerInfoHolder = new BannerInfoHolder(((MultiGuestBannerResponse.ResponseData) result.data).bannerInfo);
        Iterator iterator = this.model.listeners.iterator();

        while (iterator.hasNext()) {
            PlaybookListener listener = (PlaybookListener) iterator.next();
            listener.onBannerChanged(bannerInfoHolder);
        }

        TraceLogger.end("PlaybookAnchorModel@281.requestBanner$2");
    }
}
