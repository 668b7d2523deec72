/*
 * RecyclerView adapter that shows MuteDuration options as single-choice rows, each with a label
 * and a check button. setDurations replaces the options and clears the selection. select records
 * the new position, redraws the new and old rows, and reports the choice to onSelected. Binding
 * uses selectedPosition to check at most one row. It labels a duration of -1 with a fixed string,
 * a value below 60 with a plural of that value, and any other value with a plural of the value
 * divided by 60.
 */
package app.ui;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DurationOptionAdapter extends RecyclerAdapter {

    /**
     * Index into durations of the checked row, or null when nothing is selected. It is set
     * together with selectedDuration.
     */
    public Integer selectedPosition;

    public MuteDuration selectedDuration;

    /**
     * Optional listener called after a selection changes; when it is null, the change is not
     * reported.
     */
    public Function1<? super MuteDuration, Unit> onSelected;

    public final Context context;

    public final boolean flag;

    /**
     * Owned list of options; setDurations copies the caller's entries into it instead of keeping
     * the caller's list.
     */
    public final List<MuteDuration> durations;

    /**
     * Clearing the selection is required because the old index would otherwise point at an
     * unrelated row in the new list. notifyDataSetChanged then redraws every row.
     */
    public final void setDurations(List<MuteDuration> list) {
        this.durations.clear();
        this.durations.addAll(list);
        this.selectedPosition = null;
        this.selectedDuration = null;
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return this.durations.size();
    }

    public final void select(MuteDuration muteDuration) {
        int i = this.durations.indexOf(muteDuration);
        Integer num = this.selectedPosition;
        // Does nothing when the duration is not in the list (indexOf returns -1) or is already the
        // selected one, so the callback fires only on a real change. Example: with 2 selected,
        // selecting the item at 4 refreshes rows 4 and 2 and calls onSelected once.
        if ((num == null || i != num.intValue()) && i >= 0) {
            // Keeps the previous position so that row can be redrawn without its check.
            Integer num2 = this.selectedPosition;
            this.selectedPosition = Integer.valueOf(i);
            this.selectedDuration = muteDuration;
            notifyItemChanged(i);
            if (num2 != null) {
                notifyItemChanged(num2.intValue());
            }
            Function1<? super MuteDuration, Unit> function1 = this.onSelected;
            if (function1 != null) {
                function1.invoke(muteDuration);
            }
        }
    }

    public DurationOptionAdapter(Context context, boolean z) {
        this.context = context;
        this.flag = z;
        this.durations = new ArrayList<>();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        SurveyOptionViewHolder surveyOptionViewHolder = (SurveyOptionViewHolder) viewHolder;
        MuteDuration muteDuration = ListProtector.get(this.durations, i);
        long duration = muteDuration.duration;
        String text;
        // A value of -1 gets its own fixed label instead of a count.
        if (duration == -1L) {
            text = this.context.getString(R.string.ook);
        } else if (duration < 60L) {
            Resources resources = this.context.getResources();
            // Below 60, the raw value is used directly as the plural count.
            int count = (int) muteDuration.duration;
            text = resources.getQuantityString(R.plurals.nk, count, Integer.valueOf(count));
        } else {
            Resources resources = this.context.getResources();
            // Integer division drops the remainder, so 150 gives a count of 2 and 60 gives 1.
            int count = (int) (duration / 60);
            text = resources.getQuantityString(R.plurals.nj, count, Integer.valueOf(count));
        }
        surveyOptionViewHolder.label.setText(text);
        // Only the row at selectedPosition is checked, and with no selection every row shows
        // unchecked.
        surveyOptionViewHolder.checkButton.setChecked(this.selectedPosition != null && i == this.selectedPosition.intValue());
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflates with attachToRoot set to false, because RecyclerView attaches item views
        // itself.
        View itemView = ViewUtils.inflate(ViewUtils.getLayoutInflater(viewGroup.getContext()), R.layout.grk, viewGroup, false);
        RecyclerView.ViewHolder holder = new SurveyOptionViewHolder(this, itemView);
        try {
            View view = holder.itemView;
            if (view != null) {
                // Copies a tag from the parent onto the row. Any throwable here is swallowed, so
                // tagging cannot stop the holder from being created.
                view.setTag(R.id.ec2, ViewTagUtils.getTag(viewGroup));
            }
        } catch (Throwable e) {
        }
        holder.itemView.setTag(R.id.xrv, Integer.valueOf(viewGroup.hashCode()));
        // A freshly created item view must not have a parent; detach it if it does
        try {
            // Whether the view is detached depends on the catch_onCreateViewHolder_crash setting,
            // which stays true if reading it throws. When the setting is on, the holder class,
            // parent class and view type are logged before the view is removed from its parent.
            if (holder.itemView.getParent() != null) {
                boolean catchCrash = true;
                try {
                    SettingsManager.LIZLLL();
                    catchCrash = SettingsManager.LIZ("catch_onCreateViewHolder_crash", true);
                } catch (Exception e) {
                }
                if (catchCrash) {
                    CrashLogger.log(new StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ")
                            .append(SurveyOptionViewHolder.class.getName()).append(" parent ").append(viewGroup.getClass().getName())
                            .append(" viewType ").append(i).toString());
                    ViewGroup parent = (ViewGroup) holder.itemView.getParent();
                    if (parent != null) {
                        ViewUtils.removeFromParent(holder.itemView, parent);
                    }
                }
            }
        } catch (Exception e) {
            ExceptionLogger.log(e);
            ExceptionMonitor.report(e);
        }
        // Records the class name of the most recently created holder in a shared static field.
        ViewHolderTracker.lastHolderClassName = SurveyOptionViewHolder.class.getName();
        return holder;
    }
}
