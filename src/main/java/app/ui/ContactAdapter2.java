/*
 * Contact list adapter that inflates one of two row layouts by view type and wraps the view in a
 * ContactViewHolder4. onCreateViewHolder adds bookkeeping around createHolder. It tags the item
 * view with the owning fragment and the parent's hash code. If the new view already has a parent,
 * it reports the case and detaches the view, gated by a setting that defaults to true. The
 * holder's class name is recorded in CrashContext last.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.tiktok.lite.R;

public final class ContactAdapter2 extends BaseContactAdapter {
    @Override
    public final AbsRelationViewHolder createHolder(int position, ViewGroup parent) {
        LayoutInflater inflater = ViewUtils5.getInflater(parent.getContext());
        View v;
        // Despite its name, position receives the viewType from onCreateViewHolder: type 0 gets
        // layout cox, and every other type gets coz.
        if (position == 0) {
            v = ViewUtils5.inflate(inflater, R.layout.cox, parent, false);
        } else {
            v = ViewUtils5.inflate(inflater, R.layout.coz, parent, false);
        }
        return new ContactViewHolder4(this, v);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = createHolder(viewType, parent);
        try {
            if (holder.itemView != null) {
                // Any Throwable from the fragment lookup is swallowed, so a missing fragment does
                // not stop holder creation.
                holder.itemView.setTag(R.id.ec2, FragmentFinder.findFragment(parent));
            }
        } catch (Throwable th) {
        }
        // Records which parent instance created this holder.
        holder.itemView.setTag(R.id.xrv, Integer.valueOf(parent.hashCode()));
        try {
            // RecyclerView cannot add a view that still has a parent, so this branch reports the
            // case and detaches the view first.
            if (holder.itemView.getParent() != null) {
                boolean catchCrash = true;
                try {
                    SettingsManager.getInstance().getClass();
                    // If reading the setting throws, catchCrash stays true, so detaching is the
                    // default.
                    catchCrash = SettingsManager.getBooleanValue("catch_onCreateViewHolder_crash", true);
                } catch (Exception e) {
                }
                if (catchCrash) {
                    ErrorReporter22.reportMessage(new StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ").append(holder.getClass().getName()).append(" parent ").append(parent.getClass().getName()).append(" viewType ").append(viewType).toString());
                    ViewParent viewParent = holder.itemView.getParent();
                    if (viewParent != null) {
                        ViewUtils5.removeFromParent(holder.itemView, (ViewGroup) viewParent);
                    }
                }
            }
        } catch (Exception e2) {
            // Exceptions in the detach path are reported and logged rather than rethrown, so a
            // holder is still returned.
            ExceptionReporter2.report(e2);
            ErrorReporter5.log(e2);
        }
        // Set after all tagging, so it names the holder returned below.
        CrashContext.holderName = holder.getClass().getName();
        return holder;
    }
}
