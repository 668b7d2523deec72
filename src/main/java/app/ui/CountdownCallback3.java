/*
 * Countdown listener for one still-in-line row. On each tick it stores the remaining whole seconds
 * in the holder and shows them in the status text, using a format chosen by the row type. On
 * finish it disables the button, runs the holder's click action for APPLY rows, lowers the
 * matching shared counter, clears the holder's timer, restores the status text and reports a
 * timeout event.
 */
package app.ui;

import android.widget.TextView;

import com.bytedance.android.live.liveinteract.multilive.model.GuestApplyStillInLineResponse;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CountdownCallback3 implements CountdownListener {
   public final StillInLineViewHolder holder;
   public final StillInLineType type;
   public final StillInLineData data;

   public CountdownCallback3(StillInLineViewHolder holder, StillInLineType type, StillInLineData data) {
      this.holder = holder;
      this.type = type;
      this.data = data;
   }

   @Override
   public final void onFinish() {
      this.holder.showDisabledButton();
      StillInLineType finishedType = this.type;
      switch (finishedType) {
         case APPLY: {
            Function0<Unit> action = this.holder.onClickAction;
            if (action != null) {
               action.invoke();
            }

            // MultiGuestStillInLineConsumer sets these static counters from the server list sizes,
            // and each finished countdown takes one off the matching count.
            MultiGuestSuspendJoinedHelper.applyCount--;
            break;
         }
         case INVITED:
            StillInLineListHelper.invitedCount--;
            break;
         default:
            // A type other than APPLY or INVITED throws here, after the button has already been
            // disabled.
            throw new NoMatchingBranchException();
      }

      StillInLineViewHolder viewHolder = this.holder;
      String text = null;
      viewHolder.countDownTimer = null;
      TextView statusView = (TextView)viewHolder.statusTextViewLazy.getValue();
      // The restored text follows the data's own type, not this callback's type field; an APPLY
      // row whose item is null gets null text.
      switch (this.data.type) {
         case APPLY: {
            GuestApplyStillInLineResponse.GuestApplyItem item = this.data.applyItem;
            if (item != null) {
               text = item.descText;
            }
            break;
         }
         case INVITED:
            text = DisplayUtils3.getStringResource(R.string.wir);
            break;
         default:
            throw new NoMatchingBranchException();
      }

      statusView.setText(text);
      this.holder.reportEvent("timeout", this.data);
   }

   @Override
   public final void onTick(long millisUntilFinished) {
      // Integer division truncates, so 4999 ms left shows as 4 seconds.
      long seconds = millisUntilFinished / 1000;
      this.holder.countDownSeconds = seconds;
      TextView statusView = (TextView)this.holder.statusTextViewLazy.getValue();
      StillInLineType tickType = this.type;
      String text;
      switch (tickType) {
         case APPLY:
            text = DisplayUtils3.getStringFormatted(R.string.wc1, this.holder.countDownSeconds);
            break;
         case INVITED:
            text = DisplayUtils3.getStringFormatted(R.string.wiq, this.holder.countDownSeconds);
            break;
         default:
            // Unlike onFinish, an unmatched type here blanks the text instead of throwing.
            text = "";
            break;
      }

      statusView.setText(text);
   }

   @Override
   public final void onStart() {
   }
}
