/*
 * RecyclerView adapter over a list of host entries. Each row is a HostModerateViewHolder that gets
 * the user callback and a set of ids shared by every row. The list and the set start empty and are
 * public final fields, so other code fills them directly. View holders are created under a guard
 * that detaches a row view if it already has a parent.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import alrelin.api.anchor.HostInfo;

public final class HostInfoAdapter extends RecyclerAdapter {
    public final UserCallback callback;
    public final List<HostInfo> hostInfos;
    /**
     * The same set instance goes to every view holder, so all rows see the same ids.
     */
    public final Set<Long> seenIds;

    public HostInfoAdapter(DataChannel dataChannel, UserCallback userCallback) {
        this.callback = userCallback;
        hostInfos = new ArrayList<>();
        seenIds = new HashSet<>();
    }

    @Override
    public final int getItemCount() {
        return hostInfos.size();
    }

    /**
     * The cast requires each holder made in onCreateViewHolder to be a BaseViewHolder2.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ((BaseViewHolder2) viewHolder).bind(ListProtector.get(hostInfos, i));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = ViewUtils5.inflate(ViewUtils5.from(viewGroup.getContext()), R.layout.h77, viewGroup, false);
        RecyclerView.ViewHolder viewHolder = new HostModerateViewHolder(inflate, callback, seenIds);
        // Tagging the row with its enclosing fragment is best effort; any Throwable is ignored and
        // creation goes on.
        try {
            inflate = viewHolder.itemView;
            if (inflate != null) {
                inflate.setTag(R.id.ec2, ViewTagHelper.findFragment(viewGroup));
            }
        } catch (Throwable th) {
        }
        // Tags the row with the parent's hash code, recording which parent created it.
        viewHolder.itemView.setTag(R.id.xrv, Integer.valueOf(viewGroup.hashCode()));
        try {
            // A view inflated with attachToRoot false should have no parent, and RecyclerView
            // rejects a new holder whose view is attached. If it has one, the guard reports this
            // and removes the view from that parent.
            if (viewHolder.itemView.getParent() != null) {
                boolean z = true;
                try {
                    SettingsManager.LIZLLL().getClass();
                    // The guard stays on unless the setting turns it off; if the settings read
                    // fails, the default true is kept.
                    z = SettingsManager.LIZ("catch_onCreateViewHolder_crash", true);
                } catch (Exception unused) {
                }
                if (z) {
                    ErrorReporter22.report(new StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ").append(HostModerateViewHolder.class.getName()).append(" parent ").append(viewGroup.getClass().getName()).append(" viewType ").append(i).toString());
                    ViewGroup viewGroup2 = (ViewGroup) viewHolder.itemView.getParent();
                    if (viewGroup2 != null) {
                        ViewUtils5.removeView(viewHolder.itemView, viewGroup2);
                    }
                }
            }
        } catch (Exception e) {
            // Guard failures go to two reporters and are not rethrown, so the holder is still
            // returned.
            ExceptionReporter2.report(e);
            ErrorReporter5.report(e);
        }
        // A shared static records the last created holder class, and each later creation that does
        // this overwrites it.
        CrashContext.tag = HostModerateViewHolder.class.getName();
        return viewHolder;
    }
}
