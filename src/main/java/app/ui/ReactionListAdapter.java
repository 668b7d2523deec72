/*
 * Backs a RecyclerView listing the reactions on one chat message. Each row is a ContactViewHolder3
 * bound to the message's conversation id, with a click listener chosen by whether the row belongs
 * to the current user. Row creation tags the view for tracking and parent identity, and detaches
 * an item view that already has a parent before returning it.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.im.sdk.chat.feature.reaction.reactionlist.IMReactionListSheetViewModel;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.List;

import listener.HolderItemClickListener;
import listener.IndexedItemClickListener;

public final class ReactionListAdapter extends RecyclerAdapter {
   /**
    * Starts empty; getItemCount reads its size directly.
    */
   public final List<ReactionSheetData> items = new ArrayList<>();
   public final ChatMessage4 message;
   public final IMReactionListSheetViewModel viewModel;

   public ReactionListAdapter(IMReactionListSheetViewModel viewModel, ChatMessage4 message) {
      this.viewModel = viewModel;
      this.message = message;
   }

   @Override
   public final int getItemCount() {
      return this.items.size();
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      ContactViewHolder3 viewHolder = (ContactViewHolder3) holder;
      ReactionSheetData item = (ReactionSheetData) ListProtector.get(this.items, position);
      // Current-user rows get a listener carrying the position; other rows get one carrying the
      // view holder.
      if (item.isSelf) {
         viewHolder.bindItem(item, this.message.getConversationId(), new IndexedItemClickListener(this, item, position, 5));
      } else {
         viewHolder.bindItem(item, this.message.getConversationId(), new HolderItemClickListener(item, this, viewHolder, 8));
      }
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      RecyclerView.ViewHolder holder = new ContactViewHolder3(ViewUtils5.inflate(ViewUtils5.getLayoutInflater(parent.getContext()), R.layout.cpw, parent, false));
      try {
         View itemView = holder.itemView;
         if (itemView != null) {
            itemView.setTag(R.id.ec2, ViewTrackUtils.getTrackTag(parent));
         }
      } catch (Throwable ignored) {
         // 设置标签失败不影响创建
      }
      // Stores the parent's hash code under a second tag, marking which parent created the holder.
      holder.itemView.setTag(R.id.xrv, Integer.valueOf(parent.hashCode()));
      try {
         // itemView 已挂在其他父布局上时先将其移除
         if (holder.itemView.getParent() != null) {
            // Detaching defaults to on; only a settings value of false leaves an attached item
            // view as is.
            boolean catchCrash = true;
            try {
               catchCrash = SettingsManager.getBooleanValue("catch_onCreateViewHolder_crash", true);
            } catch (Exception ignored) {
               // 读取配置失败时使用默认值
            }
            if (catchCrash) {
               // The log names the holder class, parent class and view type so the case can be
               // traced.
               CrashLogger.log(new StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ")
                     .append(ContactViewHolder3.class.getName()).append(" parent ").append(parent.getClass().getName())
                     .append(" viewType ").append(viewType).toString());
               ViewGroup oldParent = (ViewGroup) holder.itemView.getParent();
               if (oldParent != null) {
                  ViewUtils5.detachFromParent(holder.itemView, oldParent);
               }
            }
         }
      } catch (Exception e) {
         // Failures here are reported and printed, not thrown, so a holder is still returned.
         ExceptionReporter.report(e);
         ExceptionPrinter.print(e);
      }
      // Records the most recently created holder class in shared crash context state.
      CrashContext.lastViewHolderClass = ContactViewHolder3.class.getName();
      return holder;
   }
}
