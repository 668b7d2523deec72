/*
 * Creates compact random link-mic holders. It inflates a layout whose id is looked up at runtime
 * and builds the holder with the lifecycle owner, data channel and tag provider from construction.
 * Before returning the holder, it attaches the invite banner and sets the row background.
 * getBinderName returns a fixed label.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.ss.android.ugc.tiktok.lite.R;

public final class RandomLinkMicSmallViewBinder extends BaseUserViewBinder {
   public final ListUpdateListener listener;
   public final LifecycleOwner owner;
   public final DataChannel dataChannel;
   public final InviteListController tagProvider;

   public RandomLinkMicSmallViewBinder(ListUpdateListener listener, LifecycleOwner owner, DataChannel dataChannel, InviteListController tagProvider) {
      this.listener = listener;
      this.owner = owner;
      this.dataChannel = dataChannel;
      this.tagProvider = tagProvider;
   }

   @Override
   public final BaseViewHolder7 onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
      View v = LayoutInflaterHelper2.inflate(inflater, parent.getContext(), TakeStageViewUtils.getPerformerAltLayoutId(), parent);
      RandomLinkMicSmallViewHolder holder = new RandomLinkMicSmallViewHolder(v, this.listener, this.owner, this.dataChannel, this.tagProvider);
      // The banner is attached while the holder is being created, so it is already in place before
      // the first bindData call.
      InviteBannerBinder.attachBanner(holder);
      // This runs after the holder is built and replaces whatever background the inflated layout
      // had.
      v.setBackgroundResource(R.drawable.e5w);
      return holder;
   }

   @Override
   public final String getBinderName() {
      return "InteractRandomLinkMicSmallViewBinder";
   }
}
