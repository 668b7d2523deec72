/*
 * RecyclerView adapter for one page of gifts laid out as a grid. It keeps an array of gifts, where
 * null slots are padding that is drawn invisible, and a selected gift id, with -1 meaning none,
 * that highlights one cell. The pager adapter sets the gifts array and pageType right after
 * construction. pageType has to be in place before any holder is created, because each holder
 * copies it once. Every holder gets the shared fragment, activity, view model, page name and coin
 * helper, and each bind copies the current selection and position into it.
 */
package app.ui;

import app.lambda.ObserverDispatcher;
import app.lambda.RunnableDispatcher;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.comment.gift.model.GiftStruct;
import com.ss.android.ugc.aweme.comment.gift.model.GiftViewModel;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;
import java.util.MissingFormatArgumentException;

public final class GiftListAdapter2 extends RecyclerAdapter {
    public final Fragment fragment;
    public final HostActivity activity;
    public final GiftViewModel giftModel;
    public final String pageName;
    public final GiftCoinHelper coinHelper;
    public int pageType;

    public GiftListAdapter2(final Fragment fragment,
                            final HostActivity context,
                            final GiftViewModel giftModel,
                            final String pageName,
                            final GiftCoinHelper coinHelper) {
        // Starts empty, so getItemCount returns 0 until the pager assigns the gifts.
        this.gifts = new GiftStruct[0];
        this.fragment = fragment;
        this.activity = context;
        this.giftModel = giftModel;
        this.pageName = pageName;
        this.coinHelper = coinHelper;
        // -1 stands for no selected gift; setSelectedGiftId uses the same value to mean clearing
        // the selection.
        this.selectedGiftId = -1L;
        // Inflation uses the theme-resolved context of the activity rather than the parent view's
        // context.
        this.inflater = ViewUtils5.layoutInflaterFrom(ThemeStyleHelper.resolveContext(this.activity));
        // Page size is 12 cells with pricing enabled and 8 otherwise; the pager uses this value to
        // pad and reorder the gift list.
        this.spanCount = GiftsPricingService.isEnabled() ? 12 : 8;
        this.animationEnabled = true;
        final GiftListAdapter2 giftListAdapter2 = this;
        // The subscription is tied to the activity's lifecycle, not the fragment's, and the
        // observer is a dispatcher holding this adapter.
        this.giftModel.getGiftData().observe(this.activity, new ObserverDispatcher(giftListAdapter2, 57));
    }

    public long selectedGiftId;
    public final LayoutInflater inflater;
    public final int spanCount;
    public GiftStruct[] gifts;
    public final boolean animationEnabled;

    @Override
    public int getItemCount() {
        return this.gifts.length;
    }

    /**
     * Moves the highlight from the previously selected gift to the gift with the given id.
     */
    public final void setSelectedGiftId(final long value) {
        // The old id is kept before it is overwritten so its cell can be redrawn without the
        // highlight.
        final long last = this.selectedGiftId;
        this.selectedGiftId = value;
        // The constructor always sets animationEnabled to true, so both the old and the new cell
        // are refreshed.
        if (this.animationEnabled) {
            int lastHighlightIndex = -1;
            // Linear search for the first slot holding the old id, skipping null padding; if no
            // slot matches, the index stays -1.
            for (int i = 0; i < this.gifts.length; i++) {
                GiftStruct gift = this.gifts[i];
                if (gift != null && gift.getId() == last) {
                    lastHighlightIndex = i;
                    break;
                }
            }
            this.notifyItemChanged(lastHighlightIndex);
            final long n2 = -1L;
            // Example: with ids [10, null, 20], moving the selection from 10 to 20 refreshes index
            // 0 and index 2; passing -1 refreshes only the old cell.
            if (value != n2) {
                int newHighlightIndex = -1;
                for (int i = 0; i < this.gifts.length; i++) {
                    GiftStruct gift = this.gifts[i];
                    if (gift != null && gift.getId() == value) {
                        newHighlightIndex = i;
                        break;
                    }
                }
                this.notifyItemChanged(newHighlightIndex);
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // Holders always come from onCreateViewHolder, so this cast matches.
        GiftViewHolder3 holder = (GiftViewHolder3) viewHolder;
        GiftStruct gift = this.gifts[i];
        // The selection is read once so that the highlight test and the copy stored in the holder
        // agree.
        long selectedGiftId = this.selectedGiftId;

        if (gift != null) {
            holder.gift = gift;
            UrlModel imageList = gift.getImageList();
            List<String> urlList = imageList != null ? imageList.getUrlList() : null;
            // The image loads only when the gift has at least one URL; the first URL is used and
            // the image is scaled center-inside into the iii view.
            if (urlList != null && !urlList.isEmpty()) {
                SmartImageView image = (SmartImageView) holder.itemView.findViewById(R.id.iii);
                UrlModel imageList3 = gift.getImageList();
                if (imageList3 != null) {
                    List<String> urls = imageList3.getUrlList();
                    if (urls != null) {
                        String firstOrNull = ListUtils17.firstOrNull(urls);
                        if (firstOrNull != null) {
                            LightenImageRequestBuilder request = ImageRequestFactory4.fromUrl(firstOrNull);
                            request.target = image;
                            request.requestListener = ImageScaleType.CENTER_INSIDE;
                            ViewUtils5.loadImage(request);
                        }
                    }
                }
            }

            TextView view = (TextView) holder.rootView.findViewById(R.id.igu);
            int diamondCount = gift.getDiamondCount();
            String string;
            // The diamond label comes from a plural resource formatted with the count. If that
            // string lacks a format argument, the fallback builds count, a space and a unit word
            // taken from a second plural at quantity 1 or 2. Example: a count of 5 gives "5 "
            // followed by the quantity-2 unit.
            try {
                string = holder.activity.getResources().getQuantityString(R.plurals.zl, diamondCount, Integer.valueOf(diamondCount));
            } catch (MissingFormatArgumentException e) {
                String plural;
                if (gift.getDiamondCount() <= 1) {
                    plural = holder.activity.getResources().getQuantityString(R.plurals.zi, 1, Integer.valueOf(1));
                } else {
                    plural = holder.activity.getResources().getQuantityString(R.plurals.zi, 2, Integer.valueOf(2));
                }
                StringBuilder sb = StringBuilderUtils.newBuilder();
                sb.append(gift.getDiamondCount());
                sb.append(' ');
                sb.append(plural);
                string = StringBuilderUtils.buildString(sb);
            }
            view.setText(string);

            TuxTextView tv_name = (TuxTextView) holder.rootView.findViewById(R.id.iiz);
            // Sets a floor of 10 on the name's text size before the name is set.
            tv_name.setMinTextSize(10.0F);
            tv_name.setText(gift.getName());
            // The selected gift gets the highlight drawable. Other cells clear their background,
            // because a recycled holder may still carry the highlight from an earlier bind.
            if (gift.getId() == selectedGiftId) {
                holder.rootView.setBackgroundResource(R.drawable.aec);
            } else {
                holder.rootView.setBackground(null);
                // Only on page type 3, and only while the model is not loading, does an unselected
                // gift schedule a task 700 ms later that carries this holder and gift.
                if (holder.pageType == 3 && !holder.giftModel.loading) {
                    HandlerHook.viewPostDelay(holder.itemView, new RunnableDispatcher(holder, gift, 52), 700L);
                }
            }
            // The holder keeps the selection and position from this bind; they change only when
            // the cell is bound again.
            holder.selectedGiftId = selectedGiftId;
            ViewUtils5.setViewVisibility(View.VISIBLE, holder.rootView);
            holder.position = i;
        } else {
            // Null padding slots keep their place in the grid but are drawn invisible.
            ViewUtils5.setViewVisibility(View.INVISIBLE, holder.rootView);
        }
        ((MutableLiveData) this.giftModel.loadingState.getValue()).setValue(Boolean.TRUE);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup group, int i) {
        // Inflated with no parent and then sized by hand: the width is (screenWidth - pixels) / 4,
        // so a width of 1080 and a margin of 72 give cells 252 wide, and the height is the
        // converted 100 dp.
        View view = ViewUtils5.inflate(this.inflater, R.layout.zq, (ViewGroup) null, false);
        // The holder copies pageType at this point, so a later change to pageType does not reach
        // holders that already exist.
        GiftViewHolder3 holder = new GiftViewHolder3(view, this.fragment, this.activity, this.pageName, this.giftModel, this.pageType, this.coinHelper);
        int dpToPx = DpConverter2.dpToPx(100);
        int dp = DimensionUtils2.toPixels(dpToPx);
        int screenWidth = DpConverter2.screenWidth(this.activity);
        int dpToPx2 = DpConverter2.dpToPx(24);
        int pixels = DimensionUtils2.toPixels(dpToPx2);
        int itemWidth = (screenWidth - pixels) / 4;
        ViewUtils5.setLayoutParamsCompat(holder.itemView, new ConstraintLayoutParams(itemWidth, dp));
        // Tags the item with a tag resolved from the parent; any failure while doing so is
        // swallowed.
        try {
            View itemView = holder.itemView;
            if (itemView != null) {
                itemView.setTag(R.id.ec2, ViewTagHelper.resolveTag(group));
            }
        } catch (Throwable ignored) {
        }
        // Records the parent's hash code on the item view under its own tag id.
        holder.itemView.setTag(R.id.xrv, group.hashCode());
        try {
            // If the inflated view already has a parent, the case is reported and the view is
            // detached so RecyclerView can attach it. This runs when the setting is true, which is
            // its default and also the result when reading it throws.
            if (holder.itemView.getParent() != null) {
                boolean hookBlocked = true;
                try {
                    hookBlocked = SettingsManager.getInstance().getBooleanValue("catch_onCreateViewHolder_crash", true);
                } catch (Exception ignored) {
                }
                if (hookBlocked) {
                    ErrorReporter22.report(
                            new StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ")
                                    .append(GiftViewHolder3.class.getName())
                                    .append(" parent ")
                                    .append(group.getClass().getName())
                                    .append(" viewType ")
                                    .append(i)
                                    .toString());
                    ViewGroup parent2 = (ViewGroup) holder.itemView.getParent();
                    if (parent2 != null) {
                        ViewUtils5.removeFromParent(holder.itemView, parent2);
                    }
                }
            }
        } catch (Exception e) {
            ExceptionReporter2.report(e);
            ErrorReporter5.log(e);
        }
        // Stores the holder class name in a static crash-context field each time a holder is
        // created.
        CrashContext.holderName = GiftViewHolder3.class.getName();
        return holder;
    }
}
