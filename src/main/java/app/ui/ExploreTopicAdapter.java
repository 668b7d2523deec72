/*
 * RecyclerView adapter for custom topic cells. The row count is fixed at construction from
 * ExploreTopicCountSetting, and each row's text comes from the topic at the same index, if one
 * exists. On every bind, a CustomTopicCell is attached to the row for clicks. The public side,
 * selectedPosition and hasChanged fields are read by the click listener for tracking, and the
 * dismiss listener clears isDialogOpen. Holder creation chooses one of three inflation paths, tags
 * the view, and detaches it from any stray parent.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.explore.data.ExploreCustomTopicStruct;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.List;

public final class ExploreTopicAdapter extends RecyclerAdapter {
    public final FragmentManager fragmentManager;
    /**
     * Read once in the constructor, so a later setting change does not alter the row count.
     */
    public final int itemCount;
    public final List<ExploreCustomTopicStruct> topics;
    /**
     * Starts as "left" and is sent unchanged with click tracking unless reassigned.
     */
    public String side = "left";
    public int selectedPosition;
    public boolean hasChanged;
    /**
     * Volatile so that a change to the flag, such as the dismiss listener clearing it, is visible
     * across threads.
     */
    public volatile boolean isDialogOpen;

    public ExploreTopicAdapter(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        this.itemCount = ExploreTopicCountSetting.getLevel();
        this.topics = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        // The count does not depend on topics.size(), so the rows can outnumber the loaded topics.
        return this.itemCount;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        CustomTopicViewHolder customTopicViewHolder = (CustomTopicViewHolder) viewHolder;
        // A position past the end of topics has no topic and shows no name.
        ExploreCustomTopicStruct topic = ListProtector.get(this.topics, position);
        String topicName = topic != null ? topic.getTopicName() : null;
        customTopicViewHolder.itemWidth.setText(topicName);

        // 点击事件处理
        CustomTopicCell cell = new CustomTopicCell(customTopicViewHolder, this);
        // A new cell is built and bound on every bind, so it always refers to the holder currently
        // being bound.
        ViewClickHelper.bind(customTopicViewHolder.itemView, cell);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(
            ViewGroup viewGroup, int viewType) {
        final View itemView;
        // 按当前可用的方式加载 item 布局
        if (DarkThemeChecker.isDarkTheme()) {
            // All three paths inflate the same layout. The dark theme check takes priority over
            // the layout-cache setting, and the plain inflater is the fallback.
            itemView = FeedViewUtils.INSTANCE.inflateView(R.layout.c7a, viewGroup);
        } else if (ExploreFluencyConfigs.shouldUseLayoutCache()) {
            Context context = viewGroup.getContext();
            itemView = LayoutInflaterHelper.inflate(context, R.layout.c7a, viewGroup);
        } else {
            itemView = ViewInflateUtils.inflate(ViewInflateUtils.getInflater(viewGroup.getContext()), R.layout.c7a, viewGroup, false);
        }
        final CustomTopicViewHolder holder = new CustomTopicViewHolder(this, itemView);
                // 附加 parent tag
                try {
            View holderView = holder.itemView;
            if (holderView != null) {
                // Any failure while resolving this tag is swallowed, so holder creation still
                // continues.
                holderView.setTag(R.id.ec2, ViewTagHelper.resolveTag(viewGroup));
            }
        } catch (Throwable ignore) {
            // ignore
        }
        // Tags the item view with the creating parent's hashCode.
        holder.itemView.setTag(R.id.xrv, viewGroup.hashCode());
        // holder 已 attached 到其他 parent 时先移除
        try {
            if (holder.itemView.getParent() != null) {
                // Defaults to true, and a failed settings read also keeps true, so the detach
                // below runs unless the setting is explicitly false.
                boolean enableCatchOnCreateViewHolder = true;
                try {
                    SettingsManager.LIZLLL();
                    enableCatchOnCreateViewHolder = SettingsManager.LIZ("catch_onCreateViewHolder_crash", true);
                } catch (Exception ignore) {
                    // ignore
                }

                // 根据 AB 配置决定是否修复 crash
                if (enableCatchOnCreateViewHolder) {
                    CrashHookLogger.report(
                            new StringBuffer()
                                    .append("onCreateViewHolder getParent() != null crash hook, holder ")
                                    .append(holder.getClass().getName())
                                    .append(" parent ")
                                    .append(viewGroup.getClass().getName())
                                    .append(" viewType ")
                                    .append(viewType)
                                    .toString()
                    );
                    // The view is only removed from its old parent, and the same holder is still
                    // returned.
                    ViewGroup parent = (ViewGroup) holder.itemView.getParent();
                    if (parent != null) {
                        ViewInflateUtils.removeFromParent(holder.itemView, parent);
                    }
                }
            }
        } catch (Exception e) {
            // Any exception from this block is reported to both reporters and then swallowed, so a
            // holder is still returned.
            ExceptionMonitor.report(e);
            CrashReporter.report(e);
        }
        // Records the class name of the most recently created holder for crash context.
        CrashContext.holderClassName = holder.getClass().getName();
        return holder;
    }
}
