/*
 * RecyclerView adapter that shows each push-off reason as a row with its text and a check box, and
 * sets a row click listener and a check listener on every bind. The reason list from the
 * constructor is used as given. View holders are created under a guard that removes a row view
 * from any parent it already has. The bottomSheet field is public and is not assigned in this
 * class.
 */
package app.ui;

import Y.ACListenerS78S0300000_3;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.setting.serverpush.model.PushOffReason;
import com.ss.android.ugc.aweme.setting.serverpush.ui.PushOffReasonBottomSheetFragment;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

public final class PushOffReasonAdapter extends RecyclerAdapter {
    public final Context context;
    public final List<PushOffReason> reasons;
    public PushOffReasonBottomSheetFragment bottomSheet;

    /**
     * The list is stored without copying and must not be null, because getItemCount calls size on
     * it; later edits to it change the count.
     */
    public PushOffReasonAdapter(Context context2, List<PushOffReason> list) {
        context = context2;
        reasons = list;
    }

    @Override
    public final int getItemCount() {
        return reasons.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        PushOffReasonViewHolder viewHolder2 = (PushOffReasonViewHolder) viewHolder;
        PushOffReason pushOffReason = ListProtector.get(reasons, i);
        viewHolder2.reasonText.setText((CharSequence) pushOffReason.reason);
        View view = viewHolder2.rootView;
        // Listeners are attached again on every bind, so a recycled row gets listeners for the
        // reason it now shows.
        ViewUtils5.setOnClickListener(new ACListenerS78S0300000_3(viewHolder2, this, pushOffReason, 10), view);
        TuxCheckBox tuxCheckBox = viewHolder2.checkBox;
        ViewUtils5.setOnCheckedListener(tuxCheckBox, new SwitchCheckListener(this, pushOffReason, 2));
    }


    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflates with this adapter's context rather than the parent's, and with attachToRoot
        // false so that RecyclerView can add the row itself.
        View view = ViewUtils5.inflate(ViewUtils5.from(context), R.layout.fbn, viewGroup, false);
        RecyclerView.ViewHolder viewHolder = new PushOffReasonViewHolder(view);
        try {
            View view2 = viewHolder.itemView;
            if (view2 != null) {
                // The fragment tag is best effort; any Throwable here is ignored.
                view2.setTag(R.id.ec2, ViewTagHelper.findFragment(viewGroup));
            }
        } catch (Throwable th) {
        }
        viewHolder.itemView.setTag(R.id.xrv, Integer.valueOf(viewGroup.hashCode()));
        try {
            // A new row view that already has a parent would be rejected when RecyclerView adds
            // it, so the guard detaches it.
            if (viewHolder.itemView.getParent() != null) {
                boolean z = true;
                try {
                    SettingsManager.LIZLLL().getClass();
                    // The guard stays on unless the setting turns it off; if the read fails, it
                    // stays on.
                    z = SettingsManager.LIZ("catch_onCreateViewHolder_crash", true);
                } catch (Exception unused) {
                }
                if (z) {
                    ErrorReporter22.report(new StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ").append(PushOffReasonViewHolder.class.getName()).append(" parent ").append(viewGroup.getClass().getName()).append(" viewType ").append(i).toString());
                    ViewGroup viewGroup2 = (ViewGroup) viewHolder.itemView.getParent();
                    if (viewGroup2 != null) {
                        ViewUtils5.removeView(viewHolder.itemView, viewGroup2);
                    }
                }
            }
        } catch (Exception e) {
            // Errors inside the guard are reported and not rethrown, so the holder is still
            // returned.
            ExceptionReporter2.report(e);
            ErrorReporter5.report(e);
        }
        // Overwrites the shared crash tag with this holder's class name.
        CrashContext.tag = PushOffReasonViewHolder.class.getName();
        return viewHolder;
    }
}
