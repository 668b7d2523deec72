/*
 * Feeds a RecyclerView with one reward card per Live Journey level, plus a single summary row when
 * exactly one level is present. getItemCount and getItemViewType together decide the layout:
 * positions below the level count get reward cards, and any position past them gets the summary
 * row, which only exists in the one-level case. Binding reads the shared levels list, reports a
 * show event the first time each level number is bound, and attaches a claim click listener
 * carrying the current pageName. removeLevel edits the same list without notifying the adapter,
 * and onCreateViewHolder builds the themed backgrounds once per holder.
 */
package app.ui;

import android.graphics.Paint;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.collections.IndexedValue;

import webcast.data.AnchorGrowRewardInfo;
import webcast.data.LiveJourneyLevelInfo;
import webcast.data.LiveJourneyRewardInfo;

public final class LiveJourneyRewardAdapter extends RecyclerAdapter<RecyclerView.ViewHolder> {

    public final LiveCenterHost host;
    public final int pageType;
    public final int rewardViewType;
    public final int footerViewType;
    /**
     * Sole data source for count, type and binding; the reference is final, so any refill must
     * edit this list rather than replace it.
     */
    public final List<LiveJourneyLevelInfo> levels = new ArrayList<>();
    /**
     * Read at bind time and captured by each claim listener, so a new value only reaches rows that
     * are bound again.
     */
    public String pageName = "";
    /**
     * Level numbers, stored as strings, that have already been bound once; the show report fires
     * only on a level's first bind.
     */
    public final Set<String> shownLevelKeys = new LinkedHashSet<>();

    @Override
    public final int getItemViewType(int position) {
        // With levels [A], position 0 gives rewardViewType and position 1 gives footerViewType;
        // with [A, B, C] every counted position gives rewardViewType.
        return position < levels.size() ? rewardViewType : footerViewType;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof LevelRewardViewHolder) {
            LevelRewardViewHolder levelRewardViewHolder = (LevelRewardViewHolder) viewHolder;
            // The summary row always shows the first level whatever its position; when the list is
            // empty or that level lacks reward info nothing is set, so the row keeps its previous
            // text.
            LiveJourneyLevelInfo liveJourneyLevelInfo = CollectionExt.firstOrNull(levels);
            if (liveJourneyLevelInfo != null) {
                LiveJourneyRewardInfo liveJourneyRewardInfo = liveJourneyLevelInfo.rewardInfo;
                if (liveJourneyRewardInfo != null) {
                    levelRewardViewHolder.levelView.setText(ViewUtils.getFormattedString(DisplayUtils.getStringResource(R.string.vra), new Object[]{Long.valueOf(liveJourneyLevelInfo.level)}));
                    AnchorGrowRewardInfo anchorGrowRewardInfo = liveJourneyRewardInfo.rewardInfo;
                    // A missing inner reward shows 0; num is cast to int, so values beyond int
                    // range wrap.
                    levelRewardViewHolder.rewardNumView.setText(DisplayUtils.getStringFormatted(R.string.vrc, Integer.valueOf(anchorGrowRewardInfo != null ? (int) anchorGrowRewardInfo.num : 0)));
                }
            }
        } else if (viewHolder instanceof RewardViewHolder) {
            // Only reward-type positions reach here, and getItemViewType limits those to indexes
            // below levels.size().
            LiveJourneyLevelInfo liveJourneyLevelInfo2 = ListProtector.get(levels, position);
            String valueOf = String.valueOf(liveJourneyLevelInfo2.level);
            // z is true on the first bind of this level number; the key is the decimal string of
            // the level, e.g. level 3 becomes "3".
            boolean z = !shownLevelKeys.contains(valueOf);
            RewardViewHolder rewardViewHolder = (RewardViewHolder) viewHolder;
            // A list of one level or fewer hides the per-level title (8 is View.GONE); two or more
            // show it (0 is View.VISIBLE) with the level number formatted in.
            boolean z2 = levels.size() <= 1;
            String str = pageName;
            if (z2) {
                ViewUtils.setVisibility(rewardViewHolder.levelTitle, 8);
            } else {
                ViewUtils.setVisibility(rewardViewHolder.levelTitle, 0);
                rewardViewHolder.levelTitle.setText(ViewUtils.getFormattedString(DisplayUtils.getStringResource(R.string.vre), new Object[]{Long.valueOf(liveJourneyLevelInfo2.level)}));
            }
            LiveJourneyRewardInfo liveJourneyRewardInfo2 = liveJourneyLevelInfo2.rewardInfo;
            if (liveJourneyRewardInfo2 != null) {
                AnchorGrowRewardInfo anchorGrowRewardInfo2 = liveJourneyRewardInfo2.rewardInfo;
                if (anchorGrowRewardInfo2 != null) {
                    ImageLoader.getInstance().setUrl(anchorGrowRewardInfo2.icon).into(rewardViewHolder.iconView);
                    // Right-to-left layouts put the multiplier after the count, e.g. num 5 gives
                    // "5x" instead of "x5".
                    rewardViewHolder.rewardText.setText(DisplayUtils.isRtl() ? anchorGrowRewardInfo2.num + "x" : "x" + anchorGrowRewardInfo2.num);
                    if (z) {
                        // The show report needs both reward objects; without them no report is
                        // sent, yet the level is still marked as shown below, so later binds of it
                        // do not report either.
                        LiveJourneyReporter.reportJourneyShow(rewardViewHolder.presenter, liveJourneyLevelInfo2, position, "show");
                    }
                }
            }
            // A new listener is attached on every bind with this bind's position and pageName, so
            // it carries the values of the latest bind.
            ViewUtils.addClickListener(new LevelRewardClickListener(rewardViewHolder, liveJourneyLevelInfo2, position, str), rewardViewHolder.claimButton);
            if (z) {
                shownLevelKeys.add(valueOf);
            }
        }
    }

    @Override
    public final int getItemCount() {
        // Exactly one level yields two rows, the card and the summary row; otherwise the count
        // equals the list size, e.g. 0 levels give 0 rows and 3 give 3.
        return levels.size() == 1 ? 2 : levels.size();
    }

    // Removes the first level whose number matches and returns its former position, or null.
    public final Integer removeLevel(int i) {
        Iterable<IndexedValue<LiveJourneyLevelInfo>> indexedLevels = CollectionExt.withIndex(levels);
        ArrayList<IndexedValue<LiveJourneyLevelInfo>> matched = new ArrayList<>();
        Iterator<IndexedValue<LiveJourneyLevelInfo>> iterator = indexedLevels.iterator();
        while (iterator.hasNext()) {
            IndexedValue<LiveJourneyLevelInfo> indexedValue = iterator.next();
            // The long level is cast to int before comparing, so a level matches when its low 32
            // bits equal i.
            if ((int) indexedValue.getValue().level == i) {
                matched.add(indexedValue);
            }
        }
        ArrayList<Integer> indices = new ArrayList<>(IterableUtils.collectionSizeOrDefault(matched, 10));
        for (IndexedValue<LiveJourneyLevelInfo> value : matched) {
            indices.add(Integer.valueOf(value.getIndex()));
        }
        // Only the first match is removed: for levels [3, 5, 5], removeLevel(5) removes index 1
        // and returns 1; no match returns null and leaves the list unchanged. No adapter
        // notification is made here.
        Integer index = CollectionExt.firstOrNull(indices);
        if (index != null) {
            ListProtector.remove(levels, index.intValue());
        }
        return index;
    }

    public LiveJourneyRewardAdapter(LiveCenterHost liveCenterHost, int i) {
        host = liveCenterHost;
        pageType = i;
        // The two view types are fixed at 1 and 2; onCreateViewHolder treats any value other than
        // rewardViewType as the summary row.
        rewardViewType = 1;
        footerViewType = 2;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        boolean z = true;
        RecyclerView.ViewHolder viewHolder;
        if (i == rewardViewType) {
            RewardViewHolder rewardViewHolder = new RewardViewHolder(ViewUtils.inflate(ViewUtils.getLayoutInflater(viewGroup.getContext()), R.layout.h06, viewGroup, false), host, pageType);
            viewHolder = rewardViewHolder;
            // Each reward card loads its background image once at creation, from the URL
            // GeckoResourceLoader resolves for this channel and file name, not on every bind.
            String backgroundUrl = GeckoResourceLoader.getUrl("tiktok_live_broadcast_demand_2", "live_journey_rewards_bg.png");
            ImageLoader9.load(rewardViewHolder.backgroundImage, backgroundUrl, null, true);
            View levelTitle = rewardViewHolder.levelTitle;
            int levelTitleColor = DisplayUtils.getThemedColor(R.attr.es9, viewHolder.itemView.getContext());
            // The title and reward text get rounded fills of 4.5dp and 25dp radius, in theme
            // colors read from the item's context.
            levelTitle.setBackground(RoundRectDrawableFactory.createRoundRectDrawable(DisplayUtils.dpToPx(4.5f), levelTitleColor));
            View rewardText = rewardViewHolder.rewardText;
            int rewardTextColor = DisplayUtils.getThemedColor(R.attr.es8, viewHolder.itemView.getContext());
            rewardText.setBackground(RoundRectDrawableFactory.createRoundRectDrawable(DisplayUtils.dpToPx(25.0f), rewardTextColor));
            View backgroundView = rewardViewHolder.backgroundView;
            int backgroundColor = DisplayUtils.getThemedColor(R.attr.eqz, viewHolder.itemView.getContext());
            float bottomRightRadius = DisplayUtils.dpToPx(8.0f);
            float bottomLeftRadius = DisplayUtils.dpToPx(8.0f);
            // Only the bottom corners are rounded.
            float[] radii = {0.0f, 0.0f, 0.0f, 0.0f, bottomRightRadius, bottomRightRadius, bottomLeftRadius, bottomLeftRadius};
            RoundRectShape shape = new RoundRectShape(radii, null, null);
            ShapeDrawable drawable = new ShapeDrawable(shape);
            drawable.getPaint().setColor(backgroundColor);
            drawable.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
            drawable.getPaint().setAntiAlias(true);
            backgroundView.setBackground(drawable);
        } else {
            // Any other view type builds the summary row; getItemViewType only yields
            // footerViewType here.
            viewHolder = new LevelRewardViewHolder(ViewUtils.inflate(ViewUtils.getLayoutInflater(viewGroup.getContext()), R.layout.h07, viewGroup, false));
        }
        // Tagging failures are swallowed so they cannot stop holder creation.
        try {
            View itemView = viewHolder.itemView;
            if (itemView != null) {
                itemView.setTag(R.id.ec2, ViewTagHelper.resolve(viewGroup));
            }
        } catch (Throwable ignored) {
        }
        viewHolder.itemView.setTag(R.id.xrv, Integer.valueOf(viewGroup.hashCode()));
        try {
            // A recycled item view that still has a parent would crash when attached again.
            if (viewHolder.itemView.getParent() != null) {
                try {
                    // Detaching is on by default: z starts true and stays true if reading the
                    // setting throws.
                    SettingsManager.LIZLLL();
                    z = SettingsManager.LIZ("catch_onCreateViewHolder_crash", true);
                } catch (Exception ignored) {
                }
                if (z) {
                    CrashLogger.log(new StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ")
                            .append(viewHolder.getClass().getName()).append(" parent ").append(viewGroup.getClass().getName())
                            .append(" viewType ").append(i).toString());
                    ViewGroup parent = (ViewGroup) viewHolder.itemView.getParent();
                    if (parent != null) {
                        ViewUtils.removeView(viewHolder.itemView, parent);
                    }
                }
            }
        } catch (Exception e) {
            // Any exception from the parent check is logged and reported, and the holder is still
            // returned.
            ExceptionLogger.log(e);
            ExceptionReporter.report(e);
        }
        // Records the class name of the most recently created holder in a shared static field.
        ViewHolderTracker.lastCreatedHolderName = viewHolder.getClass().getName();
        return viewHolder;
    }
}
