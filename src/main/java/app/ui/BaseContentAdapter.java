/*
 * Supplies a list with one header row at position 0 followed by content rows that subclasses
 * create and count. The view type picks header or content holder creation. Each new holder's item
 * view is tagged, detached from any parent it is still attached to unless the settings disable
 * that, and its class name is stored in a shared static.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.tiktok.lite.R;

public abstract class BaseContentAdapter extends RecyclerAdapter<RecyclerView.ViewHolder> {
    public final String label;

    @Override
    public final int getItemCount() {
        // One extra slot for the header: a subclass reporting 3 content items gives 4 rows, with
        // positions 1 to 3 being content.
        return getContentCount() + 1;
    }

    public abstract RecyclerView.ViewHolder createContentViewHolder(ViewGroup viewGroup);

    public abstract int getContentCount();

    public abstract BaseViewHolder14 createHeaderViewHolder(ViewGroup viewGroup);

    @Override
    public final int getItemViewType(int i) {
        // Position 0 is view type 0 (header); every other position is type 1 (content).
        return i == 0 ? 0 : 1;
    }

    public BaseContentAdapter(String str) {
        this.label = str;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        RecyclerView.ViewHolder createHeaderViewHolder = i == 0 ? createHeaderViewHolder(viewGroup) : createContentViewHolder(viewGroup);
        // The tag step is best effort: anything it throws is swallowed and creation goes on.
        if (createHeaderViewHolder != null) {
            try {
                View view = createHeaderViewHolder.itemView;
                if (view != null) {
                    view.setTag(R.id.ec2, ViewTagHelper.resolve(viewGroup));
                }
            } catch (Throwable unused) {
            }
        }
        // This step is outside the null check above, so the subclass factories must return a
        // non-null holder.
        createHeaderViewHolder.itemView.setTag(R.id.xrv, Integer.valueOf(viewGroup.hashCode()));
        // Detach an item view that is still attached to a parent, unless disabled by settings
        try {
            if (createHeaderViewHolder.itemView.getParent() != null) {
                boolean z = true;
                // If reading the setting throws, the flag keeps its default true, so detaching
                // stays enabled.
                try {
                    SettingsManager.LIZLLL();
                    z = SettingsManager.LIZ("catch_onCreateViewHolder_crash", true);
                } catch (Exception unused2) {
                }
                if (z) {
                    ErrorReporter22.report(new StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ").append(createHeaderViewHolder.getClass().getName()).append(" parent ").append(viewGroup.getClass().getName()).append(" viewType ").append(i).toString());
                    ViewGroup viewGroup2 = (ViewGroup) createHeaderViewHolder.itemView.getParent();
                    if (viewGroup2 != null) {
                        ViewUtils5.removeFromParent(createHeaderViewHolder.itemView, viewGroup2);
                    }
                }
            }
        } catch (Exception e) {
            ExceptionReporter2.report(e);
            ErrorReporter5.log(e);
        }
        // Each call overwrites this shared static, so it only ever holds the class of the most
        // recently created holder.
        CrashContext.holderClass = createHeaderViewHolder.getClass().getName();
        return createHeaderViewHolder;
    }
}
