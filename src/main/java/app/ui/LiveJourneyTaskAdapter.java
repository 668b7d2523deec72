/*
 * Feeds a RecyclerView with Live Journey task rows, or a single placeholder row when the task list
 * is empty. getItemCount and getItemViewType both switch on whether tasks is empty, so filling the
 * list turns the placeholder into task rows. Binding a task fills its reward, title and progress
 * views, attaches a debounced click listener, and sends a show event the first time each task
 * record id is bound, tracked in reportedTaskIds. The event pulls the anchor level and season id
 * from the host's detail data. onCreateViewHolder inflates task rows or builds the placeholder
 * text view in code.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.livesdk.broadcast.setting.LiveCenterNativePageRenew;
import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.tiktok.lite.R;

import app.ui.click2.DebouncedClickListener2;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import alrelin.api.anchor_data.RealtimeLiveCenterDetailData;
import alrelin.api.anchor_data.RealtimeLiveCenterLiveJourneyInfo;

import webcast.data.LiveJourneyLevelInfo;
import webcast.data.LiveJourneySeasonInfo;
import webcast.data.LiveJourneyTaskRecordInfo;

public final class LiveJourneyTaskAdapter extends RecyclerAdapter<RecyclerView.ViewHolder> {

    public final LiveCenterHost host;
    public final int pageType;
    public final int taskViewType;
    public final int emptyViewType;
    /**
     * Sole data source for count, type and binding; the reference is final, so updates must edit
     * this list in place.
     */
    public final List<LiveJourneyTaskRecordInfo> tasks = new ArrayList<>();
    /**
     * Task record ids whose show event this adapter has already sent.
     */
    public final Set<String> reportedTaskIds = new LinkedHashSet<>();

    @Override
    public final int getItemViewType(int position) {
        // The type depends only on emptiness, not position: an empty list gives emptyViewType for
        // its one placeholder row.
        return tasks.isEmpty() ? emptyViewType : taskViewType;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof TaskViewHolder) {
            // Positions beyond the list are left unbound rather than reaching the get below.
            if (i >= tasks.size()) {
                return;
            }
            LiveJourneyTaskRecordInfo liveJourneyTaskRecordInfo = ListProtector.get(tasks, i);
            TaskViewHolder taskViewHolder = (TaskViewHolder) viewHolder;
            View taskBackground = taskViewHolder.taskBackground;
            int backgroundColor = DisplayUtils.getThemedColor(R.attr.eqz, taskViewHolder.itemView.getContext());
            // A new 20dp rounded background in the theme's eqz color is built on every bind.
            taskBackground.setBackground(RoundRectDrawableFactory.createRoundRectDrawable(DisplayUtils.dpToPx(20.0f), backgroundColor));
            // Reward text is a plus sign then the number, e.g. 10 gives "+10".
            taskViewHolder.rewardView.setText(StringBuilderPool.release(StringBuilderPool.obtain().append('+').append(liveJourneyTaskRecordInfo.rewardNum)));
            taskViewHolder.titleView.setText(liveJourneyTaskRecordInfo.title);
            // The title color is only set when the renew flag is on; otherwise the color already
            // on the view stays.
            if (LiveCenterNativePageRenew.INSTANCE.isEnable()) {
                taskViewHolder.titleView.setTextColor(DisplayUtils.getThemedColor(R.attr.esi, taskViewHolder.itemView.getContext()));
            }
            // Progress shows current over target, e.g. 3 of 5 gives "3/5" with bar max 5 and
            // progress 3; both longs are cast to int for the bar.
            taskViewHolder.progressText.setText(StringBuilderPool.release(StringBuilderPool.obtain().append(liveJourneyTaskRecordInfo.currentNum).append('/').append(liveJourneyTaskRecordInfo.targetNum)));
            taskViewHolder.progressBar.setMax((int) liveJourneyTaskRecordInfo.targetNum);
            taskViewHolder.progressBar.setProgress((int) liveJourneyTaskRecordInfo.currentNum);
            // Task rows pass 7 here and the placeholder passes 6 to the same listener class.
            ViewUtils.addClickListener(new DebouncedClickListener2(taskViewHolder, 7), taskViewHolder.itemView);
            if (!reportedTaskIds.contains(liveJourneyTaskRecordInfo.taskRecordId)) {
                LiveCenterHost liveCenterHost = host;
                EventBuilder2 event = EventFactory.createEvent("livesdk_live_center_livejourney_task_module");
                event.putDataChannel(liveCenterHost.getDataChannel());
                RealtimeLiveCenterDetailData data = liveCenterHost.getDetailData();
                RealtimeLiveCenterLiveJourneyInfo liveJourneyInfo;
                LiveJourneyLevelInfo currentLevelInfo;
                long level;
                // anchor_level falls back to 0 when the detail data, journey info or current level
                // info is missing.
                if (data != null && (liveJourneyInfo = data.liveJourneyInfo) != null
                        && (currentLevelInfo = liveJourneyInfo.currentLevelInfo) != null) {
                    level = currentLevelInfo.level;
                } else {
                    level = 0L;
                }
                event.putValue(level, "anchor_level");
                event.putValue("show", "action_type");
                event.putValue(liveJourneyTaskRecordInfo.taskRecordId, "task_id");
                // A positive expiry time marks a weekly task; zero or negative marks an
                // achievement task.
                event.putValue(liveJourneyTaskRecordInfo.taskExpireTime > 0L ? "weekly_task" : "achievement_task", "task_type");
                // Position is reported one-based, so the first row sends 1.
                event.putValue(i + 1, "task_position");
                RealtimeLiveCenterDetailData data2 = liveCenterHost.getDetailData();
                if (data2 != null) {
                    RealtimeLiveCenterLiveJourneyInfo liveJourneyInfo2 = data2.liveJourneyInfo;
                    if (liveJourneyInfo2 != null) {
                        LiveJourneySeasonInfo seasonInfo = liveJourneyInfo2.seasonInfo;
                        if (seasonInfo != null) {
                            String seasonMetaId = seasonInfo.seasonMetaId;
                            // season_id is only added when every link down to seasonMetaId is
                            // non-null.
                            if (seasonMetaId != null) {
                                event.putValue(seasonMetaId, "season_id");
                            }
                        }
                    }
                }
                event.eventLogger();
                // The id is recorded after the event call, so later binds of the same id skip this
                // whole block.
                reportedTaskIds.add(liveJourneyTaskRecordInfo.taskRecordId);
            }
        } else if (viewHolder instanceof EmptyTaskViewHolder) {
            EmptyTaskViewHolder emptyTaskViewHolder = (EmptyTaskViewHolder) viewHolder;
            // The placeholder only gets a click listener here; its text is set when it is created.
            ViewUtils.addClickListener(new DebouncedClickListener2(emptyTaskViewHolder, 6), emptyTaskViewHolder.itemView);
        }
    }

    @Override
    public final int getItemCount() {
        // An empty list still counts one row so the placeholder shows; otherwise there is one row
        // per task.
        return tasks.isEmpty() ? 1 : tasks.size();
    }

    public LiveJourneyTaskAdapter(LiveCenterHost liveCenterHost, int i) {
        host = liveCenterHost;
        pageType = i;
        // View types are fixed at 1 and 2; onCreateViewHolder treats anything but taskViewType as
        // the placeholder.
        taskViewType = 1;
        emptyViewType = 2;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        RecyclerView.ViewHolder viewHolder;
        if (i == taskViewType) {
            viewHolder = new TaskViewHolder(ViewUtils.inflate(ViewUtils.getLayoutInflater(viewGroup.getContext()), R.layout.h08, viewGroup, false), host, pageType);
            // The gained icon is loaded once per holder at creation, from the URL
            // GeckoResourceLoader resolves, not on every bind.
            ImageLoader9.load(viewHolder.itemView.findViewById(R.id.wq9), GeckoResourceLoader.getUrl("tiktok_live_broadcast_demand_2", "live_center_journey_gained_icon.png"), null, true);
            if (LiveCenterNativePageRenew.INSTANCE.isEnable()) {
                View itemView = viewHolder.itemView;
                // With the renew flag on, each task row gets an 8dp top margin.
                MarginHelper.setTopMargin((int) DisplayUtils.dpToPx(8.0f), itemView);
            }
        } else {
            ScalableTextView2 textView = new ScalableTextView2(viewGroup.getContext(), null);
            // Layout params of -1 fill the parent in both directions; gravity 16 below centers the
            // text vertically beneath a 12dp top padding.
            ViewUtils.addView(textView, new ViewGroup.LayoutParams(-1, -1));
            textView.setTextColor(DisplayUtils.getThemedColor(R.attr.esi, viewGroup.getContext()));
            textView.applyTextStyle(R.style.ql);
            textView.setPadding(0, (int) DisplayUtils.dpToPx(12.0f), 0, 0);
            textView.setGravity(16);
            textView.setText(DisplayUtils.getStringResource(R.string.vr_));
            // The placeholder holder wraps this text view directly, with no inflated layout.
            viewHolder = new EmptyTaskViewHolder(textView, host, pageType);
        }
        // Tag failures are swallowed; a view still attached to a parent is detached unless the
        // setting turns this off, which it does not by default.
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
                boolean z = true;
                try {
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
            // Exceptions from the parent check are logged and reported, and the holder is still
            // returned.
            ExceptionLogger.log(e);
            ExceptionReporter.report(e);
        }
        // Stores the last created holder's class name in a shared static field.
        ViewHolderTracker.lastCreatedHolderName = viewHolder.getClass().getName();
        return viewHolder;
    }
}
