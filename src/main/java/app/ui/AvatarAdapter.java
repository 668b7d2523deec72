/*
 * RecyclerView adapter that shows one avatar image per entry in its items list. Binding makes each
 * image square at its holder's pixel size and applies the item's drawable and selected flag.
 * Creating a holder inflates the item layout and tags the item view with its fragment and its
 * parent's hash. If the new view already has a parent, the adapter reports it and detaches it
 * unless a setting turns that off.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.List;

public final class AvatarAdapter extends RecyclerAdapter {
    public int itemOffset;
    public int itemSize;
    public final List<AvatarItem> items = new ArrayList();
    public int itemSpacing;

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AvatarViewHolder2 avatarViewHolder = (AvatarViewHolder2) holder;
        // Reads through ListProtector rather than a plain get; RecyclerView supplies positions
        // below getItemCount.
        AvatarItem item = ListProtector.get(this.items, position);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) avatarViewHolder.imageView.getLayoutParams();
        // The cast requires the image's parent in the inflated layout to be a LinearLayout,
        // otherwise it throws. The size set here overrides whatever the layout declared.
        layoutParams.width = layoutParams.height = avatarViewHolder.imageSize;
        ViewUtils2.applyLayoutParams(avatarViewHolder.imageView, layoutParams);
        avatarViewHolder.imageView.setSelected(item.selected);
        avatarViewHolder.imageView.setImageResource(item.imageResId);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = ViewUtils2.inflate(ViewUtils2.layoutInflaterFrom(parent.getContext()), R.layout.c59, parent, false);
        RecyclerView.ViewHolder holder = new AvatarViewHolder2(inflate);
        try {
            if (holder.itemView != null) {
                // A failure in the fragment lookup is swallowed and only leaves this tag unset.
                holder.itemView.setTag(R.id.ec2, FragmentFinder.findFragment(parent));
            }
        } catch (Throwable th) {
        }
        // Records which parent created the holder by its hashCode value.
        holder.itemView.setTag(R.id.xrv, Integer.valueOf(parent.hashCode()));
        try {
            // A view inflated with attachToRoot false normally has no parent, and a view that
            // already has one cannot be added again. The setting defaults to true and stays true
            // if reading it throws, so detaching is skipped only when the setting is explicitly
            // false.
            if (holder.itemView.getParent() != null) {
                boolean needTerminate = true;
                try {
                    SettingsManager.getInstance().getClass();
                    needTerminate = SettingsManager.getBooleanValue("catch_onCreateViewHolder_crash", true);
                } catch (Exception e) {
                }
                if (needTerminate) {
                    ErrorReporter19.report(new StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ").append(AvatarViewHolder2.class.getName()).append(" parent ").append(parent.getClass().getName()).append(" viewType ").append(viewType).toString());
                    ViewGroup viewGroup = (ViewGroup) holder.itemView.getParent();
                    if (viewGroup != null) {
                        ViewUtils2.removeFromParent(holder.itemView, viewGroup);
                    }
                }
            }
        } catch (Exception e2) {
            // Any failure in this check is reported and logged, and the holder is still returned.
            ExceptionReporter.report(e2);
            ErrorLogger3.log(e2);
        }
        // Stores the class name of the most recently created holder in a shared static field.
        CrashContext.holderClassName = AvatarViewHolder2.class.getName();
        return holder;
    }
}
