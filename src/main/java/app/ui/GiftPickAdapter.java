/*
 * RecyclerView adapter that shows a list of scored gift picks, optionally preceded by a separate
 * header pick that is not itself one of its rows. onCreateViewHolder inflates one row layout, tags
 * it, and detaches it from any parent it already has. onBindViewHolder fills each row through
 * GiftPickBinder and gives it a GiftPickClickAction carrying the row's rank. It also restarts the
 * divider highlight for the gift whose id equals the static highlightGiftId, then sets the row's
 * margins. The highlight state lives in static fields, so every adapter instance shares it.
 */
package app.ui;

import Y.ARunnableS85S0200000_19;

import android.animation.AnimatorSet;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.livesdk.viewer_picks.model.GiftPick;
import com.bytedance.android.livesdk.viewer_picks.model.GiftPickWithScore;
import com.bytedance.bpea.transmit.delegate.BPEAHandler;
import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Adapter for gift picks list in live room.
 */
public final class GiftPickAdapter extends RecyclerAdapter
{
	/**
	 * Marks by gift id which gifts have had the highlight applied during bind.
	 */
	public static final HashMap<Long, Boolean> highlightedGifts = new HashMap<>();
	/**
	 * Collects row disposables; bind disposes a row's entry when it cancels that row's running
	 * animation.
	 */
	public static final DisposableBag animationPool = new DisposableBag();
	/**
	 * Must be true for bind to start a highlight.
	 */
	public static boolean isHighlightEnabled;
	public static boolean isAnimating;
	public static boolean isPending;
	public static Runnable pendingRunnable;
	/**
	 * Id of the gift to highlight, compared against each bound row's gift id.
	 */
	public static long highlightGiftId;

	public final DataChannel channel;
	public final String source;
	public final boolean isNewStyle;
	public BPEAHandler handler;
	public List<GiftPickWithScore> gifts;
	public GiftPickWithScore headerGift;
	public final boolean isInline;
	public boolean showDivider;
	public boolean isSelected;
	public boolean enabled;
	public long lastUpdateTime;

	public GiftPickAdapter(List<GiftPickWithScore> gifts, GiftPickWithScore headerGift, boolean isInline, boolean showDivider, boolean isSelected, DataChannel channel, String source, boolean isNewStyle)
	{
		this.gifts = gifts;
		this.headerGift = headerGift;
		this.isInline = isInline;
		this.showDivider = showDivider;
		this.isSelected = isSelected;
		this.channel = channel;
		this.source = source;
		this.isNewStyle = isNewStyle;
		this.handler = new BPEAHandler(Looper.getMainLooper());
	}

	@Override
	public int getItemCount()
	{
		// Only the listed gifts are rows; the header pick adds no item.
		return this.gifts.size();
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
	{
		FeedItemViewHolder2 viewHolder = (FeedItemViewHolder2) holder;
		// The rank is one-based when a header exists, because the header counts as first: row 0
		// reports 1. Without a header row 0 reports 0.
		int numberOfRows = this.headerGift != null ? position + 1 : position;
		String styleName = this.isNewStyle ? "new" : "original";
		GiftPickClickAction clickAction = new GiftPickClickAction(this, numberOfRows, styleName);
		GiftPickBinder.bindGiftPick(viewHolder.itemView, viewHolder.avatarView, viewHolder.titleView, viewHolder.countView, ListProtector.get(this.gifts, position), this.channel, this.isInline, this.isSelected, clickAction);
		GiftPickWithScore gift = ListProtector.get(this.gifts, position);
		Map<String, Object> giftInfoMetadata = CommonParams6.params;
		AnimatorSet animatorSet = viewHolder.animator;

		// A recycled holder may still be running an earlier highlight. If its gift is the
		// highlighted one, the animation is cancelled and the divider is reset to transparent and
		// unshifted. The disposable is dropped and the badge hidden (8 is View.GONE), so the
		// highlight below starts from a clean state.
		if (animatorSet != null && animatorSet.isRunning())
		{
			GiftPick giftPick = gift.giftPick;
			if (giftPick != null)
			{
				if (giftPick.giftId == highlightGiftId)
				{
					animatorSet.cancel();
					ViewUtils5.setAlpha(viewHolder.dividerView, 0f);
					ViewUtils5.setTranslationY(viewHolder.dividerView, 0f);

					if (viewHolder.disposable != null)
					{
						animationPool.dispose(viewHolder.disposable);
					}
					viewHolder.disposable = null;
					ViewUtils5.setVisibility(viewHolder.badgeView, 8);
					viewHolder.animator = null;
				}
			}
		}

		GiftPick giftPick = gift.giftPick;
		if (giftPick != null
				&& giftPick.giftId == highlightGiftId
				&& isHighlightEnabled)
		{
			highlightedGifts.put(highlightGiftId, true);

			Context context = viewHolder.dividerView.getContext();
			if (context != null)
			{
				Context themedContext = LiveThemeUtils.wrapWithLiveTheme(context);
				if (themedContext != null)
				{
					// If the context or the themed context is null, the divider keeps its previous
					// colour.
					viewHolder.dividerView.setBackgroundColor(DisplayUtils3.getThemedColor(R.attr.eqz, themedContext));
				}
			}

			// The highlight runnable is posted only while the divider is attached, so it runs
			// later on the UI thread.
			if (viewHolder.dividerView.getParent() != null)
			{
				HandlerHook.viewPost(viewHolder.dividerView, new ARunnableS85S0200000_19(gift, viewHolder, 1));
			}
		}

		View item = viewHolder.itemView;
		// Only the first row gets a top margin, and only when a header pick exists; every other
		// row is set to zero, which clears margins left on recycled views.
		if (position == 0 && this.headerGift != null)
		{
			ViewUtils.setTopMargin(DisplayUtils3.getDimensionPx(R.dimen.anz), item);
		}
		else
		{
			ViewUtils.setTopMargin(0, item);
		}

		// The last row, and every row in the non-inline original style, gets no bottom margin. For
		// three inline gifts, rows 0 and 1 get the spacing and row 2 gets none.
		if (position == this.gifts.size() - 1 || (!this.isInline && !this.isNewStyle))
		{
			ViewUtils.setBottomMargin(0, item);
		}
		else
		{
			ViewUtils.setBottomMargin(DisplayUtils3.getDimensionPx(R.dimen.ao8), item);
		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
	{
		View itemView = ViewUtils5.inflate(ViewUtils5.getLayoutInflater(parent.getContext()), R.layout.hvf, parent, false);
		RecyclerView.ViewHolder holder = new FeedItemViewHolder2(itemView);

		// Tagging the row with its fragment is best effort; any failure is swallowed.
		try
		{
			View holderItemView = holder.itemView;
			if (holderItemView != null)
			{
				holderItemView.setTag(R.id.ec2, ViewTagHelper.findFragment(parent));
			}
		}
		catch (Throwable ignored)
		{
			// ignored
		}

		holder.itemView.setTag(R.id.xrv, parent.hashCode());

		try
		{
			// A freshly inflated row should have no parent. If it has one and the
			// catch_onCreateViewHolder_crash setting is on (default true, kept when the read
			// fails), the case is reported and the view is removed, because ViewGroup throws when
			// it adds a child that already has a parent.
			if (holder.itemView.getParent() != null)
			{
				boolean catchCrashControl = true;
				try
				{
					catchCrashControl = SettingsManager.LIZLLL().LIZ("catch_onCreateViewHolder_crash", true);
				}
				catch (Exception ignored)
				{
					// ignored
				}

				if (catchCrashControl)
				{
					StringBuffer sb = new StringBuffer();
					sb.append("onCreateViewHolder getParent() != null crash hook, holder ");
					sb.append(FeedItemViewHolder2.class.getName());
					sb.append(" parent ");
					sb.append(parent.getClass().getName());
					sb.append(" viewType ");
					sb.append(viewType);
					ErrorReporter22.report(sb.toString());

					ViewGroup oldParent = (ViewGroup) holder.itemView.getParent();
					if (oldParent != null)
					{
						ViewUtils5.removeFromParent(holder.itemView, oldParent);
					}
				}
			}
		}
		catch (Exception e)
		{
			ExceptionReporter.report(e);
			ErrorLogger3.report(e);
		}
		CrashContext.holderName = FeedItemViewHolder2.class.getName();

		return holder;
	}
}
