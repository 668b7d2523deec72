/*
 * Click callback for one gift pick row. It builds the full pick list with the header pick first
 * when one exists, then reports a click with the row's rank and the adapter's flags. It also
 * reports a gameplay bulletin click for non-inline adapters and posts a click event for the new
 * style.
 */
package app.ui;

import com.bytedance.android.livesdk.viewer_picks.model.GiftPickWithScore;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class GiftPickClickAction extends LambdaBase implements Function0
{
	public final GiftPickAdapter adapter;
	public final int position;
	public final String styleName;

	public GiftPickClickAction(GiftPickAdapter adapter, int position, String styleName)
	{
		super(0);
		this.adapter = adapter;
		this.position = position;
		this.styleName = styleName;
	}

	@Override
	public Object invoke()
	{
		GiftPickAdapter adapter = this.adapter;
		List<GiftPickWithScore> gifts;
		GiftPickWithScore headerGift = adapter.headerGift;

		if (headerGift != null)
		{
			// The header pick goes first, followed by the listed picks.
			AnimatorList list = new AnimatorList(2);
			list.add(headerGift);
			list.addAll(adapter.gifts.toArray(new GiftPickWithScore[0]));

			GiftPickWithScore[] temp = new GiftPickWithScore[list.size()];
			Object[] giftArray = list.toArray(temp);
			// For header H and gifts [A, B] the reported list is [H, A, B]; without a header the
			// adapter's own list is reported unchanged.
			gifts = ListUtils16.toList(giftArray);
		}
		else
		{
			gifts = adapter.gifts;
		}

		WishesStatsHelper.reportGiftPicks(gifts, adapter.channel, this.position, adapter.isInline, adapter.enabled, adapter.source, this.styleName, "click", adapter.showDivider);

		if (!adapter.isInline)
		{
			WishesStatsHelper.reportGameplayBulletin(adapter.channel, "click");
		}

		if (adapter.isNewStyle)
		{
			EventBus10.getInstance().post(new StringPair4("click", null));
		}

		return Unit.INSTANCE;
	}
}
