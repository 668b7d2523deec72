/*
 * Turns an interactive sticker record into a live-event countdown sticker model and supplies the
 * animated view that renders it. createStickerModel starts from a base model built by
 * StickerModelBuilder with the LIVE_EVENT_COUNTDOWN type. It then copies the countdown fields one
 * by one from the embedded countdown struct.
 */
package app.ui;

import com.ss.android.ugc.aweme.sticker.data.CountDownStickerStruct;
import com.ss.android.ugc.aweme.sticker.data.InteractStickerStruct;
import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel;
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel;
import com.ss.android.ugc.aweme.tools.sticker.core.liveevent.LiveEventCountDownStickerModel;

public final class CountDownStickerFactory extends StickerFactory
{
	@Override
	public final StickerViewHandler<?> createRenderer()
	{
		// The renderer reads its resource path and the rest of its settings from the same factory
		// config.
		return new AnimStickerView(6, getConfig().resourcePath, getConfig());
	}

	@Override 
	public final StickerModel createStickerModel(InteractStickerStruct model)
	{
		BaseStickerModel stickerModel = StickerModelBuilder.createStickerModel(model, StickerType4.LIVE_EVENT_COUNTDOWN, 0, 0);

		CountDownStickerStruct countDownStickerStruct = model.getCountDownStickerStruct();

		// Each field re-reads the struct and null-checks it, so a record with no countdown data
		// still yields a model: null title, texts and subscribe flag, and zero end time, count and
		// event id.
		String title = null;
		if(countDownStickerStruct != null) 
		{
			title = countDownStickerStruct.getTitle();
		}

		CountDownStickerStruct countDownStickerStruct1 = model.getCountDownStickerStruct();
		long endTime = 0L;
		if(countDownStickerStruct1 != null)
		{
			// expiry time is converted from seconds to milliseconds
			Long expiredTime = countDownStickerStruct1.getExpiredTime();
			// A null expiry gives an end time of 0; an expiry of 120 gives 120000.
			endTime = (expiredTime != null ? expiredTime.longValue() : 0L) * 1000L;
		}

		CountDownStickerStruct countDownStickerStruct2 = model.getCountDownStickerStruct();
		long subscribeCount = 0L;
		if(countDownStickerStruct2 != null)
		{
			subscribeCount = countDownStickerStruct2.getSubscribeNum();
		}

		CountDownStickerStruct countDownStickerStruct3 = model.getCountDownStickerStruct();
		Boolean subscribe = null;
		if(countDownStickerStruct3 != null)
		{
			subscribe = countDownStickerStruct3.getSubscribe();
		}

		CountDownStickerStruct countDownStickerStruct4 = model.getCountDownStickerStruct();
		String textAlreadySubscribed = null;
		if(countDownStickerStruct4 != null)
		{
			textAlreadySubscribed = countDownStickerStruct4.getTextAlreadySubscribed();
		}

		CountDownStickerStruct countDownStickerStruct5 = model.getCountDownStickerStruct();
		String textAlreadyExpired = null;
		if(countDownStickerStruct5 != null)
		{
			textAlreadyExpired = countDownStickerStruct5.getTextAlreadyExpired();
		}

		CountDownStickerStruct countDownStickerStruct6 = model.getCountDownStickerStruct();
		String textTobeSubscribed = null;
		if(countDownStickerStruct6 != null)
		{
			textTobeSubscribed = countDownStickerStruct6.getTextTobeSubscribed();
		}

		CountDownStickerStruct countDownStickerStruct7 = model.getCountDownStickerStruct();
		long eventId = 0L;
		if(countDownStickerStruct7 != null)
		{
			eventId = countDownStickerStruct7.getEventId();
		}

		// The creation time is taken from the wall clock here. The texts are passed as expired,
		// to-be-subscribed, already-subscribed, which is not the order they were read in, so keep
		// this argument order matched to the constructor.
		return new LiveEventCountDownStickerModel(stickerModel, title, endTime, System.currentTimeMillis(), subscribeCount, subscribe, textAlreadyExpired, textTobeSubscribed, textAlreadySubscribed, 1, true, false, true, eventId, false);

	}
}
