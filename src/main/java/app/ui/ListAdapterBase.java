/*
 * Abstract RecyclerView adapter over a list of CaptionBlock items whose rows are CaptionViewHolder
 * instances inflated from one layout, whatever the view type. onCreateViewHolder tags each new row
 * with the fragment found for the parent and the parent's hash code, detaches the row from any
 * parent it already has when the catch_onCreateViewHolder_crash setting is on, and records the
 * holder class name in CrashContext before returning.
 */
package app.ui;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.List;

public abstract class ListAdapterBase extends RecyclerAdapter {
    /**
     * getItemCount reports this list's size, so replacing or changing the list changes the row
     * count.
     */
    public List<CaptionBlock> items = new ArrayList<>();

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        CaptionViewHolder captionViewHolder = new CaptionViewHolder(ViewUtils2.inflate(ViewUtils2.unwrapContext(viewGroup.getContext()), R.layout.aaf, viewGroup, false));
        try {
            if (captionViewHolder.itemView != null) {
                // Any error while finding the fragment is swallowed, so the tag is simply left
                // unset.
                captionViewHolder.itemView.setTag(R.id.ec2, FragmentFinder.find(viewGroup));
            }
        } catch (Throwable ignored) {
        }
        captionViewHolder.itemView.setTag(R.id.xrv, Integer.valueOf(viewGroup.hashCode()));
        // Detach an item view that is unexpectedly already attached to a parent
        try {
            if (captionViewHolder.itemView.getParent() != null) {
                // The setting defaults to true, and if reading it throws, this initial true is
                // kept and the detach still runs.
                boolean catchCrash = true;
                try {
                    catchCrash = SettingsManager.getInstance().getBooleanValue("catch_onCreateViewHolder_crash", true);
                } catch (Exception ignored) {
                }
                if (catchCrash) {
                    StringBuffer stringBuffer = new StringBuffer();
                    stringBuffer.append("onCreateViewHolder getParent() != null crash hook, holder ");
                    stringBuffer.append(CaptionViewHolder.class.getName());
                    stringBuffer.append(" parent ");
                    stringBuffer.append(viewGroup.getClass().getName());
                    stringBuffer.append(" viewType ");
                    stringBuffer.append(viewType);
                    ErrorReporter19.reportMessage(stringBuffer.toString());
                    ViewGroup parent = (ViewGroup) captionViewHolder.itemView.getParent();
                    if (parent != null) {
                        ViewUtils2.detachFromParent(captionViewHolder.itemView, parent);
                    }
                }
            }
        } catch (Exception e) {
            ExceptionReporter.report(e);
            ErrorLogger3.log(e);
        }
        // Written on each creation, so it holds the last holder class created by any adapter
        // writing this field.
        CrashContext.viewHolderClass = CaptionViewHolder.class.getName();
        return captionViewHolder;
    }
}
