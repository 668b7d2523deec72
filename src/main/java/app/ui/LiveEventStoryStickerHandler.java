/*
 * Turns the countdown data of an interact struct into a live event story sticker model, and
 * renders it with LiveEventStickerView2. Each countdown field is read with its own null check. A
 * struct with no countdown data still yields a model with a null title and subscribe value and a
 * zero expiry time and event id.
 */
package app.ui;

import com.ss.android.ugc.aweme.sticker.data.CountDownStickerStruct;
import com.ss.android.ugc.aweme.sticker.data.InteractStickerStruct;
import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel;
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel;
import com.ss.android.ugc.aweme.tools.sticker.core.liveeventstory.LiveEventStoryStickerModel;

public final class LiveEventStoryStickerHandler extends StickerFactory {
    @Override
    public StickerModel createStickerModel(InteractStickerStruct interactStruct) {
        // The base model is typed LIVE_EVENT_STORY, with 0 and 0 passed as is.
        BaseStickerModel baseModel = StickerModelBuilder.createStickerModel(interactStruct, StickerType.LIVE_EVENT_STORY, 0, 0);
        CountDownStickerStruct countDownStruct = interactStruct.getCountDownStickerStruct();
        String title = countDownStruct != null ? countDownStruct.getTitle() : null;

        // The countdown struct is fetched again for each field, and every read is checked for null
        // on its own.
        CountDownStickerStruct countDownStruct2 = interactStruct.getCountDownStickerStruct();
        long expiredTime = 0L;
        // The expiry time can be null, so it is checked before unboxing to avoid a
        // NullPointerException. Both a null time and a missing struct leave 0.
        if (countDownStruct2 != null && countDownStruct2.getExpiredTime() != null) {
            expiredTime = countDownStruct2.getExpiredTime();
        }

        CountDownStickerStruct countDownStruct3 = interactStruct.getCountDownStickerStruct();

        // Subscribe stays a boxed Boolean, so a null value reaches the model unchanged.
        Boolean subscribe = null;
        if (countDownStruct3 != null) {
            subscribe = countDownStruct3.getSubscribe();
        }

        CountDownStickerStruct countDownStruct4 = interactStruct.getCountDownStickerStruct();
        long eventId = 0L;
        if (countDownStruct4 != null) {
            eventId = countDownStruct4.getEventId();
        }

        // The last constructor argument is always null here.
        return new LiveEventStoryStickerModel(baseModel, title, expiredTime, subscribe, eventId,
                null);
    }

    @Override
    public StickerViewHandler<?> createRenderer() {
        // As in the hashtag handlers, the view is built from the params' context and the params
        // object.
        return new LiveEventStickerView2(6, getParams().context, getParams());
    }
}
