/*
 * Renders a time-limited reward banner for an activity detail. bind stores the detail in the
 * holder's own RoomRechargeInfo and builds a date range. It colours the reward phrase, puts it
 * into the rule description and picks a banner by layout direction. It then stores the resulting
 * KycIncentiveUIData back in RoomRechargeInfo and fills the item view from that object, attaching
 * a click listener.
 */
package app.ui;

import app.lambda.CallbackListener2;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.bddatefmt.BDDateFormat;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.Locale;

import kotlin.text.a0;

import webcast.api.profit.IapListResult;

public final class ActivityRewardViewHolder extends ActivityDetailViewHolder {
	public final ViewGroup container;
	public final RoomRechargeInfo rechargeInfo;

	@Override
	public void bind(IapListResult.ActivityDetail data) {
		RoomRechargeInfo repo = this.rechargeInfo;
		repo.activityDetail = data;
		// startTime and endTime are in seconds; multiplying by 1000L gives milliseconds in long
		// arithmetic, so 1000 becomes 1000000. The pattern is formatted in the default locale.
		String startDate = new BDDateFormat("ll").format(data.startTime * 1000L, Locale.getDefault());
		String endDate = new BDDateFormat("ll").format(data.endTime * 1000L, Locale.getDefault());
		// Joins the two dates as "start - end".
		String dateRange = StringBuilderUtils.build(StringBuilderUtils
				.newBuilder().append(startDate).append(" - ").append(endDate));

		String rewardText = DisplayUtils3.getStringResource(R.string.odz);
		String rewardDescription = DisplayUtils3.getStringResource(R.string.ody);

		SpannableStringBuilder reward = new SpannableStringBuilder(rewardText);
		SpanStyle redSpanStyle = new SpanStyle();
		redSpanStyle.start = 0;
		redSpanStyle.end = rewardText.length();
		Context context = repo.context;
		int[] attrs = new int[] {R.attr.a11};
		// Reads the colour from the current theme; if the attribute is missing, getColor returns
		// the default 0. The array is recycled right after the read.
		TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs);
		int red = typedArray.getColor(0, 0);
		typedArray.recycle();
		redSpanStyle.addSpan(new ForegroundColorSpan(red));
		// 18 is Spanned.SPAN_INCLUSIVE_INCLUSIVE, and the colour covers the whole reward phrase
		// from 0 to its length.
		redSpanStyle.flags = 18;
		redSpanStyle.applyTo(reward);

		SpannableStringBuilder ruleDesc = new SpannableStringBuilder(rewardDescription);
		// Looks for "{rewards}" in the description; a negative index leaves the description
		// unchanged.
		int rewardIndex = a0.LJJIL(ruleDesc, "{rewards}", 0, false, 6);
		if (rewardIndex >= 0) {
			// 9 is the length of "{rewards}", so exactly the placeholder is replaced by the
			// coloured phrase.
			ruleDesc.replace(rewardIndex, rewardIndex + 9, reward);
		}

		WalletBannerImage bannerImage;
		// Layouts that run right to left get the RTL banner variant.
		if (DisplayUtils3.isRtl()) {
			bannerImage = KycIncentiveBanners.RTL;
		} else {
			bannerImage = KycIncentiveBanners.LTR;
		}

		KycIncentiveUIData uiData = new KycIncentiveUIData(dateRange, ruleDesc, bannerImage);
		repo.uiData = uiData;

		// rechargeInfo is the same object as repo, so this reads the uiData assigned just above.
		if (this.rechargeInfo.uiData != null) {
			KycIncentiveUIData uiData2 = this.rechargeInfo.uiData;
			ViewVisibility4.setVisibility(View.VISIBLE, this.itemView);
			TextView topText = this.itemView.findViewById(R.id.zmv);

			TextView bottomText = this.itemView.findViewById(R.id.yne);
			View banner = this.itemView.findViewById(R.id.kus);
			topText.setText(uiData2.title);
			bottomText.setText(uiData2.description);
			WalletResource image = uiData2.banner;
			// Loads the banner from the resource's primary and secondary sources.
			ImageLoader9.loadImage(banner, image.primary, image.secondary());
			View itemView = this.itemView;
			ViewUtils5.attachClickListener(new CallbackListener2(this, 151), itemView);
		} else {
			ViewHider.hide(this.itemView);
		}
	}

	public ActivityRewardViewHolder(ViewGroup parent) {
		super(parent);
		container = parent;
		// Each holder owns its own RoomRechargeInfo, tied to the parent's context.
		rechargeInfo = new RoomRechargeInfo(parent.getContext());
	}
}
