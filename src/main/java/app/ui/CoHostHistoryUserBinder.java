/*
 * Creates view holders for history user rows. Each holder gets a freshly inflated row layout along
 * with the status info, listener, nudge callback and data channel given to this binder's
 * constructor. Every holder made by one binder therefore receives the same four objects.
 * getBinderName returns a fixed label that identifies this binder.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.ss.android.ugc.tiktok.lite.R;

public final class CoHostHistoryUserBinder extends BaseUserViewBinder {
   public final CohostStatusInfo statusInfo;
   public final CohostListener listener;
   public final NudgeCallback callback;
   public final DataChannel dataChannel;

   public CoHostHistoryUserBinder(CohostStatusInfo statusInfo, CohostListener listener, NudgeCallback callback, DataChannel dataChannel) {
      this.statusInfo = statusInfo;
      this.listener = listener;
      this.callback = callback;
      this.dataChannel = dataChannel;
   }

   @Override
   public final BaseViewHolder7 onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
      View view = ViewUtils5.inflate(inflater, R.layout.gr5, parent, false);
      // The four fields are passed to each new holder as they are, so they are shared across all
      // rows this binder creates.
      CoHostHistoryUserViewHolder holder = new CoHostHistoryUserViewHolder(view, statusInfo, listener, callback, dataChannel);
      return holder;
   }

   @Override
   public final String getBinderName() {
      return "CoHostHistoryUserBinder";
   }
}
