/*
 * A RecyclerView adapter with exactly one item, whose view is the host's content view; binding
 * does nothing. Creating a holder wraps that view and tags it. If the view is still attached
 * elsewhere, the adapter reports this and detaches the view so the new parent can take it.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.tiktok.lite.R;

public final class PlaceholderAdapter3 extends RecyclerAdapter<RecyclerView.ViewHolder> {
    /**
     * Read each time a holder is created, so every holder wraps the same content view instance.
     */
    public final CutMusicScrollView host;

    public PlaceholderAdapter3(CutMusicScrollView cutMusicScrollView) {
        this.host = cutMusicScrollView;
    }

    @Override // app.ui.RecyclerAdapter, androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return 1;
    }

    @Override // app.ui.RecyclerAdapter, androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
    }

    @Override // app.ui.RecyclerAdapter, androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        ScrollContentView scrollContentView;
        // A null content view is passed through to the holder constructor unchanged.
        PlaceholderViewHolder3 placeholderViewHolder3 = new PlaceholderViewHolder3((scrollContentView = this.host.contentView) == null ? null : scrollContentView);
        try {
            View view = placeholderViewHolder3.itemView;
            if (view != null) {
                // Any failure while tagging is swallowed, so holder creation still continues.
                view.setTag(R.id.ec2, ViewTagHelper.tagOf(viewGroup));
            }
        } catch (Throwable unused) {
        }
        placeholderViewHolder3.itemView.setTag(R.id.xrv, Integer.valueOf(viewGroup.hashCode()));
        try {
            if (placeholderViewHolder3.itemView.getParent() != null) {
                boolean z = true;
                try {
                    SettingsManager.LIZLLL().getClass();
                    // The setting defaults to true, and a failure while reading it keeps that
                    // default.
                    z = SettingsManager.LIZ("catch_onCreateViewHolder_crash", true);
                } catch (Exception unused2) {
                }
                if (z) {
                    ErrorReporter22.report(new StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ").append(PlaceholderViewHolder3.class.getName()).append(" parent ").append(viewGroup.getClass().getName()).append(" viewType ").append(i).toString());
                    ViewGroup viewGroup2 = (ViewGroup) placeholderViewHolder3.itemView.getParent();
                    if (viewGroup2 != null) {
                        // Detaching is needed because a view can have only one parent, and adding
                        // a view that is already attached would throw.
                        ViewUtils5.removeFromParent(placeholderViewHolder3.itemView, viewGroup2);
                    }
                }
            }
        } catch (Exception e) {
            // Errors in this check go to both reporters, and the holder is still returned.
            ExceptionReporter2.report(e);
            ErrorReporter5.report(e);
        }
        // Stored in a static for later error context; each holder creation overwrites it.
        CrashContext.holderName = PlaceholderViewHolder3.class.getName();
        return placeholderViewHolder3;
    }
}
