/*
 * Adapts a diffed list of favorite-gift items to a RecyclerView and picks a view holder by each
 * item's type. getItemViewType returns the ordinal of the item's type, onCreateViewHolder maps
 * that ordinal back to a holder, and onBindViewHolder passes the item to the holder's bindItem.
 * The editable flag and action listener from the constructor go into every FavoriteItemViewHolder
 * it builds. After building a holder, it tags the item view, detaches the view if it already has a
 * parent, and records the holder's class name.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.tiktok.lite.R;

public final class GiftListAdapter4 extends ListAdapterBase3 {
    /**
     * Passed unchanged as the editable argument of each FavoriteItemViewHolder.
     */
    public final boolean editable;
    /**
     * Handed to every FavoriteItemViewHolder; the constructor receives it as a FavoriteGiftEditor.
     */
    public final FavoriteActionListener actionListener;

    public GiftListAdapter4(boolean z, FavoriteGiftEditor favoriteGiftEditor) {
        // The diff callback decides how list updates land in differ.items, which both lookups
        // below read.
        super(new FavoriteGiftDiffCallback());
        this.editable = z;
        this.actionListener = favoriteGiftEditor;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemViewType(int i) {
        // The view type is the ordinal of the item's GiftItemType, so onCreateViewHolder must
        // compare against the same enum ordinals. Reordering the enum changes every view type.
        return ListProtector.get(differ.items, i).itemType.ordinal();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ((BaseFavoriteViewHolder) viewHolder).bindItem(ListProtector.get(differ.items, i));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // z stays true unless the settings lookup below succeeds and returns false, so detaching a
        // parented view is on by default.
        boolean z = true;
        RecyclerView.ViewHolder viewHolder;
        // FAVORITE_ITEM and OTHER_ITEM both go to the final else and get an enabled
        // FavoriteItemViewHolder inflated from layout gpj.
        if (i != GiftItemType.FAVORITE_ITEM.ordinal() && i != GiftItemType.OTHER_ITEM.ordinal()) {
            // Disabled favorites reuse the gpj layout but pass false as the third holder argument,
            // where enabled items pass true.
            if (i == GiftItemType.FAVORITE_DISABLED_ITEM.ordinal()) {
                LayoutInflater inflate = ViewUtils5.layoutInflater(viewGroup.getContext());
                View inflate2 = ViewUtils5.inflate(inflate, R.layout.gpj, viewGroup, false);
                viewHolder = new FavoriteItemViewHolder(inflate2, this.editable, false, this.actionListener);
            } else if (i == GiftItemType.EMPTY_ITEM.ordinal()) {
                LayoutInflater inflate3 = ViewUtils5.layoutInflater(viewGroup.getContext());
                View inflate4 = ViewUtils5.inflate(inflate3, R.layout.gp9, viewGroup, false);
                viewHolder = new EmptyItemViewHolder(inflate4);
            } else if (i == GiftItemType.PLACEHOLDER.ordinal()) {
                Space space = new Space(viewGroup.getContext());
                ViewUtils5.setLayoutParams(space, new ViewGroup.LayoutParams(0, 0));
                viewHolder = new SpaceViewHolder3(space);
            } else {
                LayoutInflater inflate5 = ViewUtils5.layoutInflater(viewGroup.getContext());
                View inflate6 = ViewUtils5.inflate(inflate5, R.layout.gpj, viewGroup, false);
                viewHolder = new FavoriteItemViewHolder(inflate6, this.editable, true, this.actionListener);
            }
        } else {
            LayoutInflater inflate7 = ViewUtils5.layoutInflater(viewGroup.getContext());
            View inflate8 = ViewUtils5.inflate(inflate7, R.layout.gpj, viewGroup, false);
            viewHolder = new FavoriteItemViewHolder(inflate8, this.editable, true, this.actionListener);
        }
        // Tagging the view with its owning fragment is best effort: any Throwable from the lookup
        // is swallowed, and the holder is still returned.
        try {
            View view = viewHolder.itemView;
            if (view != null) {
                view.setTag(R.id.ec2, ViewTagHelper.findFragment(viewGroup));
            }
        } catch (Throwable unused) {
        }
        // Stores the parent's hashCode() on the item view under tag xrv.
        viewHolder.itemView.setTag(R.id.xrv, Integer.valueOf(viewGroup.hashCode()));
        try {
            View view2 = viewHolder.itemView;
            // RecyclerView rejects a new holder whose view is already attached, so a view that
            // already has a parent is handled here.
            if (view2.getParent() != null) {
                try {
                    SettingsManager settingsManager = SettingsManager.LIZLLL();
                    settingsManager.getClass();
                    // The catch_onCreateViewHolder_crash setting can turn the detach off; it
                    // defaults to true, and an exception from the lookup also leaves z true.
                    z = SettingsManager.LIZ("catch_onCreateViewHolder_crash", true);
                } catch (Exception unused2) {
                }
                // When enabled, reports the holder class, parent class and view type, then removes
                // the view from its current parent.
                if (z) {
                    StringBuffer stringBuffer = new StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ");
                    stringBuffer.append(viewHolder.getClass().getName());
                    stringBuffer.append(" parent ");
                    stringBuffer.append(viewGroup.getClass().getName());
                    stringBuffer.append(" viewType ");
                    stringBuffer.append(i);
                    ErrorReporter22.report(stringBuffer.toString());
                    View view3 = viewHolder.itemView;
                    ViewGroup view4 = (ViewGroup) view3.getParent();
                    if (view4 != null) {
                        ViewUtils5.removeFromParent(view3, view4);
                    }
                }
            }
        } catch (Exception e) {
            // An exception here goes to both reporters and does not stop the holder from being
            // returned.
            ExceptionReporter2.report(e);
            ErrorReporter5.report(e);
        }
        // Writes the class name of the last created holder to a shared static field; each call
        // overwrites it.
        CrashContext.holderClassName = viewHolder.getClass().getName();
        return viewHolder;
    }
}
