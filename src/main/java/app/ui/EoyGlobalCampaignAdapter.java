/*
 * Adapter for the global campaign banner row. Binding fills the holder with the campaign's date
 * range, a title that ends in an icon chosen by layout direction, and the subtitle. It then shows
 * either the level 3 reward views or progress counters with a percentage bar, picks a cover by
 * level 0 to 3, tracks a match-level event once per item, and sets a click listener when the
 * schema has text. getMatchLevelEvent maps the same levels to tracking values.
 */
package app.ui;

import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.livesdk.chatroom.model.interact.EOYBanner;
import com.bytedance.bddatefmt.BDDateFormat;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.Locale;

public final class EoyGlobalCampaignAdapter extends BaseAdapter {
    public EoyGlobalCampaignAdapter() {
        super();
    }

    /**
     * Maps levels 0 to 3 to their MATCH_LV tracking values. Any other level, negative or above 3,
     * returns an empty string.
     */
    public static String getMatchLevelEvent(final long level) {
        String event;
        if(level == 0) {
            event = EoyTrackEvent.MATCH_LV0.getValue();
        }
        else if(level == 1) {
            event = EoyTrackEvent.MATCH_LV1.getValue();
        }
        else if(level == 2) {
            event = EoyTrackEvent.MATCH_LV2.getValue();
        }
        else {
            if(level != 3) {
                return "";
            }

            event = EoyTrackEvent.MATCH_LV3.getValue();
        }

        return event;
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final Object item) {
        CoHostInviteItemViewHolder holder = (CoHostInviteItemViewHolder)viewHolder;
        EoyBannerGlobalCampaignItem campaign = (EoyBannerGlobalCampaignItem)item;
        StringBuilder dateBuilder = StringBuilderUtils.newBuilder();
        // Campaign times are in seconds and are multiplied by 1000 to get milliseconds before
        // formatting; both ends use the same pattern and the default locale.
        StringBuilder dateRange = dateBuilder.append(new BDDateFormat("ll-Y").LIZIZ(campaign.startTime * 1000, Locale.getDefault()));
        dateRange.append(" - ");
        dateRange.append(new BDDateFormat("ll-Y").LIZIZ(campaign.endTime * 1000, Locale.getDefault()));
        String dateText = StringBuilderUtils.build(dateBuilder);
        holder.dateView.getValue().setText(dateText);
        holder.subtitleView.getValue().setText(campaign.subTitle);
        SpannableStringBuilder titleBuilder = new SpannableStringBuilder();
        // The icon is 16 dp square, converted to pixels so its size matches across screen
        // densities.
        int iconSize = ((int)DisplayUtils3.dpToPx(16));
        titleBuilder.append(campaign.title);
        titleBuilder.append("  ");
        // Right-to-left layouts get the mirrored drawable ecf; other layouts get ece.
        Drawable drawable = !DisplayUtils3.isRtl() ? DrawableLoader.loadDrawable(R.drawable.ece) : DrawableLoader.loadDrawable(R.drawable.ecf);
        if(drawable != null) {
            drawable.setBounds(0, 0, iconSize, iconSize);
            ImageSpan span = new ImageSpan(drawable);
            // The span covers only the last character, which is the second of the two appended
            // spaces.
            int spanStart = titleBuilder.length() - 1;
            int spanEnd = titleBuilder.length();
            try {
                // The icon replaces the trailing space; failures are ignored
                titleBuilder.setSpan(span, spanStart, spanEnd, 17);
            }
            catch(Throwable ignored) {
            }
        }

        holder.titleView.getValue().setText(titleBuilder);
        holder.subtitleView.getValue().setText(campaign.subTitle);
        ImageLoader9.load(holder.fireworkView.getValue(), ImageUrlProvider.buildUrl("tiktok_live_interaction_demand_1", "ttlive_cohost_eoy_banner_global_campaign_firework.png"), null, true);
        ImageLoader9.load(holder.progressBgView.getValue(), ImageUrlProvider.buildUrl("tiktok_live_interaction_demand_1", "ttlive_cohost_eoy_banner_global_campaign_progress_bg.png"), null, true);
        // With no grade info the row shows fixed texts "0" and "/1000" and level 0. Visibility is
        // not changed, so a recycled view keeps whatever visibility its last bind set.
        int noGradeInfo = campaign.gradeInfo == null ? 1 : 0;
        long defaultLevel = 0;
        if(noGradeInfo != 0) {
            holder.targetView.getValue().setText("/1000");
            holder.progressView.getValue().setText("0");
            holder.levelView.getValue().setText(ViewUtils5.formatString(DisplayUtils3.getStringResource(R.string.nvw), new Object[]{Integer.valueOf(0)}));
        }
        else {
            TextView levelView = holder.levelView.getValue();
            String levelFormat = DisplayUtils3.getStringResource(R.string.nvw);
            Object[] formatArgs = new Object[1];
            EOYBanner.GradeInfo levelInfo = campaign.gradeInfo;
            // Level text is the R.string.nvw format filled with the grade level, the same format
            // used for the fallback of 0.
            formatArgs[0] = levelInfo != null ? levelInfo.level : 0L;
            levelView.setText(ViewUtils5.formatString(levelFormat, formatArgs));
            EOYBanner.GradeInfo gradeInfo = campaign.gradeInfo;
            // Level 3 counts as the top level: the counters and bar are hidden and the reward text
            // and icon are shown. The values 0 and 8 match View.VISIBLE and View.GONE.
            int maxLevel = gradeInfo != null && gradeInfo.level == 3 ? 1 : 0;
            if(maxLevel != 0) {
                ViewUtils5.setTextVisibility(holder.targetView.getValue(), 8);
                ViewUtils5.setTextVisibility(holder.progressView.getValue(), 8);
                ViewUtils5.setProgressVisibility(holder.progressBarView.getValue(), 8);
                ViewUtils5.setTextVisibility(holder.rewardTextView.getValue(), 0);
                ViewUtils5.setIconVisibility(holder.rewardIconView.getValue(), 0);
                ImageLoader9.load(holder.rewardIconView.getValue(), ImageUrlProvider.buildUrl("tiktok_live_interaction_demand_1", "ttlive_cohost_eoy_banner_global_campaign_reward.png"), null, true);
            }
            else {
                long target;
                long progress;
                if(gradeInfo != null) {
                    target = gradeInfo.target;
                    progress = gradeInfo.progress;
                }
                else {
                    target = 1000;
                    progress = 0;
                }

                StringBuilder targetBuilder = StringBuilderUtils.newBuilder();
                StringBuilder targetText = targetBuilder.append('/');
                targetText.append(target);
                holder.targetView.getValue().setText(StringBuilderUtils.build(targetBuilder));
                holder.progressView.getValue().setText(String.valueOf(progress));
                // Percent is computed with integer division on longs before the cast: progress 250
                // with target 1000 gives 25000 / 1000 = 25, and progress 999 with target 1000
                // gives 99.
                holder.progressBarView.getValue().setProgress(((int)((progress * 100) / target)));
                ViewUtils5.setTextVisibility(holder.targetView.getValue(), 0);
                ViewUtils5.setTextVisibility(holder.progressView.getValue(), 0);
                ViewUtils5.setProgressVisibility(holder.progressBarView.getValue(), 0);
                ViewUtils5.setTextVisibility(holder.rewardTextView.getValue(), 8);
                ViewUtils5.setIconVisibility(holder.rewardIconView.getValue(), 8);
            }
        }

        // The cover level is read separately from the branch above, so levels 0 to 2 show a cover
        // while also showing counters.
        long level = 0;
        if(campaign.gradeInfo != null) {
            level = campaign.gradeInfo.level;
        }

        String coverUrl;
        if(level == 0) {
            coverUrl = ImageUrlProvider.buildUrl("tiktok_live_interaction_demand_1", "ttlive_cohost_eoy_banner_global_campaign_cover_lv0.png");
        }
        else if(level == 1) {
            coverUrl = ImageUrlProvider.buildUrl("tiktok_live_interaction_demand_1", "ttlive_cohost_eoy_banner_global_campaign_cover_lv1.png");
        }
        else if(level == 2) {
            coverUrl = ImageUrlProvider.buildUrl("tiktok_live_interaction_demand_1", "ttlive_cohost_eoy_banner_global_campaign_cover_lv2.png");
        }
        else {
            // A level outside 0 to 3 gets an empty URL, which is still passed to the image loader.
            coverUrl = level == 3 ? ImageUrlProvider.buildUrl("tiktok_live_interaction_demand_1", "ttlive_cohost_eoy_banner_global_campaign_cover_lv3.png") : "";
        }

        ImageLoader9.load(holder.coverView.getValue(), coverUrl, null, true);
        // The reported flag lives on the item object, so rebinding the same item when it scrolls
        // back into view does not track it again.
        if(!campaign.reported) {
            campaign.reported = true;
            EventTracker19 tracker = EventTracker19.INSTANCE;
            EOYBanner.GradeInfo reportInfo = campaign.gradeInfo;
            // Without grade info the default level 0 is used, so the LV0 event is tracked.
            tracker.trackEvent(EoyGlobalCampaignAdapter.getMatchLevelEvent(reportInfo != null ? reportInfo.level : defaultLevel));
        }

        // Only when LiveUtilsKt.hasText accepts the schema does the row get a listener built from
        // this adapter and the campaign.
        if(LiveUtilsKt.hasText(campaign.schema)) {
            ViewUtils5.setClickListener(new EOYBannerClickListener(this, campaign), holder.itemView);
        }

        // Status binding runs last, after every campaign field has been drawn.
        CoHostInvitationStatusBinder.bindStatus(holder, campaign);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final LayoutInflater inflater, final ViewGroup parent) {
        // Inflates layout gq0 without attaching it; RecyclerView adds the view to the parent
        // itself.
        return new CoHostInviteItemViewHolder(ViewUtils5.inflate(inflater, R.layout.gq0, parent, false));
    }
}
