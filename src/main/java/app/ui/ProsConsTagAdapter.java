/*
 * RecyclerView adapter that shows a list of strings as tag rows inflated from one layout.
 * onBindViewHolder puts the string at the position into the row's TextView and attaches a click
 * listener built from this adapter and that string. onCreateViewHolder wraps each row in
 * ProsConsViewHolder, tags it with the parent's fragment and hash code, detaches it from any
 * parent it already has when the catch_onCreateViewHolder_crash setting allows, and records the
 * holder class in CrashContext.
 */
package app.ui;

import Y.ACListenerS72S1100000_2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.List;

public final class ProsConsTagAdapter extends RecyclerAdapter<RecyclerView.ViewHolder> {
    public final List<String> items = new ArrayList<>();
    public TextSelectionCallback textSelectionCallback;

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        String item = ListProtector.get(items, position);
        TextView textView = viewHolder.itemView.findViewById(R.id.j1w);
        // A row layout without that TextView still gets the click listener below.
        if (textView != null) {
            textView.setText(item);
        }
        ViewUtils2.setClickListener(new ACListenerS72S1100000_2(this, item, 0), viewHolder.itemView);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        View view = ViewUtils2.inflate(ViewUtils2.unwrapContext(context != null ? context : null), R.layout.d1v, parent, false);
        ProsConsViewHolder viewHolder = new ProsConsViewHolder(view);
        try {
            if (viewHolder.itemView != null) {
                // Failures while finding the fragment are swallowed and leave this tag unset.
                viewHolder.itemView.setTag(R.id.ec2, FragmentFinder.find(parent));
            }
        } catch (Throwable ignored) {
        }
        viewHolder.itemView.setTag(R.id.xrv, Integer.valueOf(parent.hashCode()));
        // Detach an item view that is unexpectedly already attached to a parent
        try {
            if (viewHolder.itemView.getParent() != null) {
                boolean check;
                try {
                    // The setting defaults to true, and an exception while reading it also counts
                    // as true, so detaching is the default.
                    check = SettingsManager.getInstance().getBooleanValue("catch_onCreateViewHolder_crash", true);
                } catch (Exception e) {
                    check = true;
                }
                if (check) {
                    ErrorReporter19.reportMessage(new StringBuffer()
                            .append("onCreateViewHolder getParent() != null crash hook, holder ")
                            .append(ProsConsViewHolder.class.getName())
                            .append(" parent ").append(parent.getClass().getName())
                            .append(" viewType ").append(viewType).toString());
                    ViewGroup vg = (ViewGroup) viewHolder.itemView.getParent();
                    if (vg != null) {
                        ViewUtils2.detachFromParent(viewHolder.itemView, vg);
                    }
                }
            }
        } catch (Exception e) {
            ExceptionReporter.report(e);
            ErrorLogger3.log(e);
        }
        CrashContext.viewHolderClass = ProsConsViewHolder.class.getName();
        return viewHolder;
    }
}
