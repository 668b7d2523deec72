/*
 * Shows PollListItem entries in a RecyclerView, using each entry's ItemType5 value as its view
 * type. TEXT maps to SpaceTopicViewHolder, COMMENT to SubSpaceCommentViewHolder and
 * POST_BTM_ACTION to SubSpacePostCountViewHolder, each over its own layout. Any other type gets a
 * blank SpaceCommentBaseHolder. Creation also tags the item view with parent data, and it detaches
 * a view that is already attached, logging that case.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;

public final class PostTextAltAdapter extends ListAdapterBase {

    public PostTextAltAdapter(ArrayList<PollListItem> items) {
      super(items);
    }

    @Override
    public final int getItemCount() {
      return this.items.size();
    }

    /**
     * Example: a SubOnlyVideoPostItem reports SUB_ONLY_VIDEO, which has no branch below, so it is
     * given the blank FrameLayout holder.
     */
    @Override
    public final int getItemViewType(int position) {
      return ListProtector.get(this.items, position).getItemType().getValue();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      // Binding passes null as the extra parameters. Holders outside SpaceCommentBaseHolder never
      // get bound.
      if (holder instanceof SpaceCommentBaseHolder) {
        ((SpaceCommentBaseHolder) holder).bind(ListProtector.get(this.items, position), null);
      }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final RecyclerView.ViewHolder viewHolder;

        LayoutInflater inflater = ViewUtils5.layoutInflater(parent.getContext());
        if (viewType == ItemType5.TEXT.getValue()) {
          viewHolder =  new SpaceTopicViewHolder(
                ViewUtils5.inflate(inflater, R.layout.hnl, parent, false));
        } else if (viewType == ItemType5.COMMENT.getValue()) {
          viewHolder = new SubSpaceCommentViewHolder
                (ViewUtils5.inflate(inflater, R.layout.hnb, parent, false));
        } else if (viewType == ItemType5.POST_BTM_ACTION.getValue()) {
          viewHolder = new SubSpacePostCountViewHolder
              (ViewUtils5.inflate(inflater, R.layout.hn_, parent, false));
        } else {
            // Catch-all for view types not listed above.
            viewHolder = new SpaceCommentBaseHolder(new FrameLayout(parent.getContext()));
        }
        // Errors from creating the parent tag are ignored, so the holder is still returned.
        try {
            View itemView = viewHolder.itemView;
            if (itemView != null) {
                itemView.setTag(R.id.ec2, ViewTagHelper.create(parent));
            }
        } catch (Throwable unused) {
        }
        // Keys the item view to the parent's hash code under another tag id.
        viewHolder.itemView.setTag(R.id.xrv, Integer.valueOf(parent.hashCode()));
        try {
          // An item view that is still attached to a parent would crash RecyclerView; detach it.
          ViewParent parentApi21 = viewHolder.itemView.getParent();
            if (parentApi21 != null) {
                // Starts as true, so if the settings lookup throws, reporting and detaching still
                // happen. Only a stored false turns them off.
                boolean catchText = true;
                try {
                    String key = "catch_onCreateViewHolder_crash";
                    SettingsManager.getInstance();
                    catchText = SettingsManager.getBoolean(key, true);
                } catch (Exception unused2) {
                }
                if (catchText) {
                  // The report names the holder class, the parent class and the view type, which
                  // identify which branch produced the attached view.
                  ErrorReporter22.reportMessage(new StringBuffer("onCreateViewHolder " + "getParent(" + ") " + "!= null crash hook, holder ").append(viewHolder.getClass().getName()).append(" parent ").append(parent.getClass().getName()).append(" viewType ").append(viewType).toString());
                    ViewGroup parent1 = (ViewGroup)viewHolder.itemView.getParent();
                    if (parent1 != null) {
                      ViewUtils5.detach(viewHolder.itemView, parent1);
                    }
                }
            }
        } catch (Exception e) {
          // An exception anywhere in the check is reported and logged instead of being thrown.
          ExceptionReporter2.report(e);
          errorReporter5.log(e);
        }
        // Overwrites a static field with this holder's class name on every creation.
        CrashContext.className = viewHolder.getClass().getName();
        return viewHolder;
    }
}
