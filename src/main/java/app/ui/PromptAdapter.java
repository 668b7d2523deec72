/*
 * Lists PromptStruct entries as rows inflated from R.layout.ban. Each bind puts the prompt text in
 * the holder's TextView and attaches a click listener carrying this adapter, the prompt and its
 * position. It then tells the optional PromptListener that a row was bound. Creating a view tags
 * the row and detaches it from any leftover parent before returning it.
 */
package app.ui;

import Y.ACListenerS43S0201000_5;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.feed.prompt.data.PromptStruct;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

public final class PromptAdapter extends RecyclerAdapter {

   public List<PromptStruct> prompts;
   public PromptListener listener;

   public PromptAdapter() {
      super();
      // Starts as an empty list, so getItemCount is 0 until prompts is replaced.
      this.prompts = EmptyList2.INSTANCE;
   }

   public int getItemCount() {
      return this.prompts.size();
   }

   public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
      TextIconViewHolder holder = (TextIconViewHolder) viewHolder;
      View itemView = holder.itemView;
      // ListProtector.get is called here for the click listener and again below for the text.
      PromptStruct prompt = ListProtector.get(this.prompts, position);
      TextView tv = holder.textView;
      // Layouts without the TextView still bind; only the text step is skipped.
      if (tv != null) {
         tv.setText(ListProtector.get(this.prompts, position).getPrompt());
      }

      // The position is captured at bind time, so it can go stale if rows move without being
      // rebound.
      ViewUtils.setClickListener(new ACListenerS43S0201000_5(this, prompt, position, 4), itemView);
      PromptListener promptListener = this.listener;
      // onBound fires on every bind, including rebinds of recycled rows, and is skipped when no
      // listener is set.
      if (promptListener != null) {
         promptListener.onBound();
      }

   }

   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
      View view = ViewUtils.inflate(ViewUtils.getInflater(viewGroup.getContext()), R.layout.ban, viewGroup, false);
      RecyclerView.ViewHolder viewHolder = new TextIconViewHolder(view);

      try {
         View itemView = viewHolder.itemView;
         if (itemView != null) {
            itemView.setTag(R.id.ec2, ViewTagHelper.createTag(viewGroup));
         }
      } catch (Throwable ignored) {
      }

      viewHolder.itemView.setTag(R.id.xrv, Integer.valueOf(viewGroup.hashCode()));

      try {
         // An item view that is still attached elsewhere is detached before use
         if (viewHolder.itemView.getParent() != null) {
            // Stays true when the settings read throws, so only an explicit false for the setting
            // skips logging and detaching.
            boolean catchCrash = true;

            try {
               SettingsManager.LIZLLL();
               catchCrash = SettingsManager.LIZ("catch_onCreateViewHolder_crash", true);
            } catch (Exception ignored) {
            }

            if (catchCrash) {
               StringBuffer sb = new StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ");
               sb.append(TextIconViewHolder.class.getName());
               sb.append(" parent ");
               sb.append(viewGroup.getClass().getName());
               sb.append(" viewType ");
               sb.append(viewType);
               ErrorReporter.logMessage(sb.toString());
               ViewGroup parent = (ViewGroup) viewHolder.itemView.getParent();
               if (parent != null) {
                  ViewUtils.detachFromParent(viewHolder.itemView, parent);
               }
            }
         }
      } catch (Exception e) {
         ExceptionReporter.report(e);
         CrashLogger.log(e);
      }

      CrashContext.viewHolderClassName = TextIconViewHolder.class.getName();
      return viewHolder;
   }
}
