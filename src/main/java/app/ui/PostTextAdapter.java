/*
 * Shows PollListItem entries in a RecyclerView, using each entry's ItemType5 value as its view
 * type. TEXT, COMMENT and POST_BTM_ACTION get holders over their own inflated layouts. Any other
 * value gets a bare SpaceCommentBaseHolder wrapped around an empty FrameLayout. Every new item
 * view is tagged with data about its parent. A view that comes back already attached is reported
 * and detached before the holder is returned.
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

public final class PostTextAdapter extends ListAdapterBase {
    public PostTextAdapter(ArrayList<PollListItem> items) {
        super(items);
    }

    @Override
    public final int getItemCount() {
      return this.items.size();
    }

    /**
     * Example: a PollPostItem reports POLL, which onCreateViewHolder does not list, so it is drawn
     * by the blank fallback holder.
     */
    @Override
    public final int getItemViewType(int position) {
      return ListProtector.get(this.items, position).getItemType().getValue();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      // Only SpaceCommentBaseHolder instances are bound, and they get null extra parameters. Other
      // holders are left unbound.
      if (holder instanceof SpaceCommentBaseHolder) {
        ((SpaceCommentBaseHolder) holder).bind(ListProtector.get(this.items, position), null);
      }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final RecyclerView.ViewHolder viewHolder;

        LayoutInflater inflater = ViewUtils5.layoutInflater(parent.getContext());
        if (viewType == ItemType5.TEXT.getValue()) {
          viewHolder =  new SpaceChatViewHolder(
                ViewUtils5.inflate(inflater, R.layout.hnk, parent, false));
        } else if (viewType == ItemType5.COMMENT.getValue()) {
            viewHolder = new PinnedCommentHolder
                (ViewUtils5.inflate(inflater, R.layout.hna, parent, false));
        } else if (viewType == ItemType5.POST_BTM_ACTION.getValue()) {
          viewHolder = new SubSpacePostViewHolder2
              (ViewUtils5.inflate(inflater, R.layout.hn9, parent, false));
        } else {
            // Unlisted view types fall back to a blank view instead of failing.
            viewHolder = new SpaceCommentBaseHolder(new FrameLayout(parent.getContext()));
        }
        // Any failure while building the tag is swallowed, so it cannot stop creation.
        try {
            View itemView = viewHolder.itemView;
            if (itemView != null) {
                itemView.setTag(R.id.ec2, ViewTagHelper.create(parent));
            }
        } catch (Throwable unused) {
        }
        // Stores the parent's hash code on the item view under a second tag.
        viewHolder.itemView.setTag(R.id.xrv, Integer.valueOf(parent.hashCode()));
        try {
          // An item view that is still attached to a parent would crash RecyclerView; detach it.
          ViewParent parentApi21 = viewHolder.itemView.getParent();
            if (parentApi21 != null) {
                // The setting defaults to true, and a failed read keeps it true. Reporting and
                // detaching are skipped only when the setting is explicitly false.
                boolean catchText = true;
                try {
                    String key = "catch_onCreateViewHolder_crash";
                    SettingsManager.getInstance();
                    catchText = SettingsManager.getBoolean(key, true);
                } catch (Exception unused2) {
                }
                if (catchText) {
                  ErrorReporter22.reportMessage(new StringBuffer("onCreateViewHolder " + "getParent(" + ") " + "!= null crash hook, holder ").append(viewHolder.getClass().getName()).append(" parent ").append(parent.getClass().getName()).append(" viewType ").append(viewType).toString());
                    ViewGroup parent1 = (ViewGroup)viewHolder.itemView.getParent();
                    if (parent1 != null) {
                      ViewUtils5.detach(viewHolder.itemView, parent1);
                    }
                }
            }
        } catch (Exception e) {
          // Failures while checking or detaching are reported and logged, and the holder is still
          // returned.
          ExceptionReporter2.report(e);
          errorReporter5.log(e);
        }
        // A shared static field keeps the class name of the most recently created holder.
        CrashContext.className = viewHolder.getClass().getName();
        return viewHolder;
    }
}
