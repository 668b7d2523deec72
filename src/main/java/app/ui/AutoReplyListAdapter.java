/*
 * RecyclerView adapter with one row per entry in items, and each row sets three text views from
 * its entry: a label chosen by the type code, the content and the hint. onCreateViewHolder
 * inflates the row and tags it with the enclosing fragment and the parent's hash code. It may also
 * detach the view from a parent it already has before returning the holder.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.commercialize.ba.impl.automessage.ui.activity.BaAutoReplyListActivity;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

public final class AutoReplyListAdapter extends BaseRecyclerAdapter {
    public BaAutoReplyListActivity activity;
    /**
     * Starts as the shared empty list, so getItemCount is 0 until a real list is assigned.
     */
    public List<MsgNotifyQuotaEntry> items = EmptyItemList.INSTANCE;

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder autoReplyViewHolder, int i) {
        // Codes 1 to 4 each pick their own label resource; any other code falls back to the label
        // used for code 1.
        final int i2 = ListProtector.get(this.items, i).type;
        autoReplyViewHolder.getClass();
        ((TextView) autoReplyViewHolder.itemView.findViewById(R.id.zf5)).setText(i2 == 1 ? R.string.a0u : i2 == 2 ? R.string.yaf : i2 == 3 ? R.string.dc9 : i2 == 4 ? R.string.rdw : R.string.a0u);
        String str = ListProtector.get(this.items, i).content;
        final String str2;

        if (str == null) {
            str2 = "";
        } else {
            str2 = str;
        }
        ((TextView) autoReplyViewHolder.itemView.findViewById(R.id.yi8)).setText(str2);
        String str6 = ListProtector.get(this.items, i).hint;

        final String str7;

        if (str6 == null) {
            str7 = "";
        } else {
            str7 = str6;
        }
        ((TextView) autoReplyViewHolder.itemView.findViewById(R.id.z0y)).setText(str7);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        AutoReplyViewHolder autoReplyViewHolder = new AutoReplyViewHolder(this, ViewUtils.inflate(ViewUtils.getInflater(viewGroup.getContext()), R.layout.fb6, viewGroup, false));
        // Any failure while finding the fragment is swallowed, so the view just stays untagged.
        try {
            View view = autoReplyViewHolder.itemView;

            if (view != null) {
                view.setTag(R.id.ec2, FragmentFinder.findFragment(viewGroup));
            }
        } catch (Throwable unused) {
        }
        autoReplyViewHolder.itemView.setTag(R.id.xrv, viewGroup.hashCode());
        try {
            boolean z;

            if (autoReplyViewHolder.itemView.getParent() != null) {
                try {
                    SettingsManager.getInstance().getClass();
                    // The setting defaults to true, and an exception while reading it also counts
                    // as true, so the detach runs unless the setting is explicitly false.
                    z = SettingsManager.getBooleanValue("catch_onCreateViewHolder_crash", true);
                } catch (Exception unused) {
                    z = true;
                }
                if (z) {
                    StringBuffer stringBuffer = new StringBuffer();
                    // A view that already has a parent is reported with the holder class, parent
                    // class and view type, then detached, since RecyclerView rejects holders whose
                    // views are already attached.
                    CrashHookLogger.report(stringBuffer.append("onCreateViewHolder getParent() != null crash hook, holder ").append(AutoReplyViewHolder.class.getName()).append(" parent ").append(viewGroup.getClass().getName()).append(" viewType ").append(i).toString());
                    ViewGroup viewGroup2 = (ViewGroup) autoReplyViewHolder.itemView.getParent();
                    if (viewGroup2 != null) {
                        ViewUtils.removeFromParent(autoReplyViewHolder.itemView, viewGroup2);
                    }
                }
            }
        } catch (Exception e) {
            // Exceptions in this check are sent to both reporters and swallowed, so a holder is
            // still returned.
            ExceptionReporter.report(e);
            ErrorReporter.report(e);
        }
        CrashContext.tag = AutoReplyViewHolder.class.getName();
        return autoReplyViewHolder;
    }
}
