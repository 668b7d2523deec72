/*
 * Feeds a RecyclerView from a list of poll items for the start dialog, binding each item with the
 * start view model's source. getItemViewType gives the int value of an item's type, and
 * onCreateViewHolder turns only OPTION_START into a read-only option row. Every other value gets
 * an empty FrameLayout holder. onBindViewHolder passes the item and source to holders that are
 * PollViewHolder instances. The list comes from the base class by reference, so changes made by
 * the caller show up here.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.emote.poll.start.vm.EmotePollStartVM;
import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;

public final class EmotePollStartAdapter extends EmotePollOptionAdapterBase {
  public final EmotePollStartVM viewModel;

  public EmotePollStartAdapter(ArrayList<PollItem> list, EmotePollStartVM viewModel) {
    super(list);
    this.viewModel = viewModel;
  }

  @Override
  public final int getItemCount() {
    return this.items.size();
  }

  @Override
  public final int getItemViewType(int i) {
    // This value must match the OPTION_START check in onCreateViewHolder for an item to get the
    // option layout.
    return ListProtector.get(this.items, i).getType().getValue();
  }

  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
    // Holders of any other class are left unbound.
    if (viewHolder instanceof PollViewHolder) {
      PollViewHolder pollHolder = (PollViewHolder) viewHolder;
      if (pollHolder != null) {
        pollHolder.bindItem(ListProtector.get(this.items, i), this.viewModel.getSource());
      }
    }
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup group, int i) {
    LayoutInflater inflater = ViewUtils2.layoutInflaterFrom(group.getContext());
    RecyclerView.ViewHolder holder;
    // Example: an item of type LOAD_MORE has no branch here, so it gets the empty FrameLayout
    // holder.
    if (i == PollItemType.OPTION_START.getValue()) {
      View view = ViewUtils2.inflate(inflater, R.layout.gum, group, false);
      holder = new EmoteOptionHolder(view);
    } else {
      holder = new PollViewHolder(new FrameLayout(group.getContext()));
    }

    // Tagging with the enclosing fragment is best effort, and any Throwable is swallowed so that
    // creation still finishes.
    try {
      View itemView = holder.itemView;
      if (itemView != null) {
        itemView.setTag(R.id.ec2, FragmentFinder.find(group));
      }
    } catch (Throwable unused) {
    }

    // Stores the parent's hash code on the item view under a second tag key.
    holder.itemView.setTag(R.id.xrv, Integer.valueOf(group.hashCode()));

    // Detach an item view that already has a parent, unless the setting turns this off
    try {
      if (holder.itemView.getParent() != null) {
        boolean catchCrash = true;
        try {
          SettingsManager.getInstance().getClass();
          // The flag defaults to true and stays true if reading the setting throws.
          catchCrash = SettingsManager.getBooleanValue("catch_onCreateViewHolder_crash", true);
        } catch (Exception unused) {
        }
        // Logs the holder class, the parent class and the view type before the view is detached.
        if (catchCrash) {
          CrashHookLogger.log(new StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ")
              .append(holder.getClass().getName()).append(" parent ").append(group.getClass().getName())
              .append(" viewType ").append(i).toString());
          ViewGroup parent = (ViewGroup) holder.itemView.getParent();
          if (parent != null) {
            ViewUtils2.removeFromParent(holder.itemView, parent);
          }
        }
      }
    } catch (Exception e) {
      // The exception is logged and reported but not rethrown, so the holder is still returned.
      ExceptionLogger.log(e);
      ExceptionMonitor.report(e);
    }

    // Records the class name of the most recently created holder in a static field that the edit
    // adapter also writes.
    CrashContext.holderName = holder.getClass().getName();
    return holder;
  }
}
