/*
 * RecyclerView adapter that shows a list of text lines, each indented by its space count. Every
 * holder is inflated from one layout. onCreateViewHolder also tags the view with its fragment and
 * its parent's hash, and detaches the view if it is already attached.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;

public final class IndentedTextAdapter extends RecyclerAdapter<RecyclerView.ViewHolder> {
    public ArrayList<Line> items = new ArrayList<Line>();

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder sxHolder, final int position) {
        TextViewHolder2 viewHolder = (TextViewHolder2) sxHolder;
        Line line = ListProtector.get(items, position);
        // Margin and text are set only when the layout params support margins; otherwise the row
        // keeps its old content. The indent is 50 px per level, so space 3 gives a 150 px start
        // margin.
        if (viewHolder.textView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) viewHolder.textView.getLayoutParams()).setMarginStart(line.space * 50);
            viewHolder.textView.setText(line.text);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int type) {
        RecyclerView.ViewHolder holder = new TextViewHolder2(ViewUtils2.inflate(ViewUtils2.wrapForInflate(parent.getContext()), R.layout.sx, parent, false));
        try {
            View itemView = holder.itemView;
            if (itemView != null) {
                // Records the hosting fragment; any failure here is swallowed so creation still
                // succeeds.
                itemView.setTag(R.id.ec2, FragmentFinderExt.find(parent));
            }
        } catch (Throwable th) {
        }
        // Tags the row with its RecyclerView's hash code.
        holder.itemView.setTag(R.id.xrv, parent.hashCode());
        try {
            // Android rejects adding a view that already has a parent, so such a view is reported
            // and removed first; the setting defaults to on and can turn this off.
            if (holder.itemView.getParent() != null) {
                boolean enable = true;
                try {
                    enable = SettingsManager.getInstance().getBooleanValue("catch_onCreateViewHolder_crash", true);
                } catch (Exception e) {
                }
                if (enable) {
                    ErrorReporter19.report("onCreateViewHolder getParent() != null crash hook, holder " + TextViewHolder2.class.getName() + " parent " + parent.getClass().getName() + " viewType " + type);
                    ViewGroup parent2 = (ViewGroup) holder.itemView.getParent();
                    if (parent2 != null) {
                        ViewUtils2.removeFromParent(holder.itemView, parent2);
                    }
                }
            }
        } catch (Exception e2) {
            ExceptionReporter2.report(e2);
            ErrorReporter5.report(e2);
        }
        // Stores this holder's class name in shared CrashContext state.
        CrashContext.holderClassName = TextViewHolder2.class.getName();
        return holder;
    }
}
