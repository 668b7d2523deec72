/*
 * A view holder for a compact random link-mic row. bindData binds the invite and tag state,
 * updates the tag style, binds the status button and reports the row as shown.
 * showSelectInterestTagView does nothing when quick invite is allowed. Otherwise it shows interest
 * tags when tags exist, or switches to a simplified entry with an arrow icon and a click action.
 * It then registers one lifecycle observer, tracked by observerAdded.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.LifecycleOwner;

import com.bytedance.android.live.liveinteract.multihost.biz.link.viewbinder.randomlinkmic.InteractRandomLinkMicSmallViewBinder$InteractRandomLinkMicSmallViewHolder$showSelectInterestTagView$2;
import com.bytedance.android.livesdk.chatroom.interact.model.QuickCohostContentInfo;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.ss.android.ugc.tiktok.lite.R;

import app.ui.click2.GuestPanelClickListener;

import java.util.List;

public final class RandomLinkMicSmallViewHolder extends QuickCohostTagViewHolder {
   public final DataChannel dataChannel;
   /**
    * This flag is set the first time the observer is registered so that later binds do not add a
    * second one. Nothing in this class resets it.
    */
   public boolean observerAdded;

   public RandomLinkMicSmallViewHolder(View view, ListUpdateListener listener, LifecycleOwner lifecycleOwner, DataChannel dataChannel, InviteListController tagProvider) {
      super(view, lifecycleOwner, tagProvider);
      this.dataChannel = dataChannel;
   }

   @Override
   public final void bindData(List payLoads, int position, Object itemData) {
      // Items must be RivalsBannerItem instances, or this cast throws.
      RivalsBannerItem item = (RivalsBannerItem) itemData;
      InviteBannerBinder.bindInviteState(this, item, payLoads);
      // Tag state is bound and the style updated before the button is bound, so the button binding
      // reads tagStyle after updateTagStyle has run.
      this.bindTagState(item, false);
      this.updateTagStyle(false);
      LoadingIconButton button = this.getStatusBarView();
      if (button != null) {
         CohostUtils.bindButton(button, this.dataChannel, Boolean.FALSE, this.tagStyle, 32);
      }

      // The shown report is sent last, once the row is fully bound.
      this.reportInviteShown(item);
   }

   @Override
   public final DataChannel getDataChannel() {
      return this.dataChannel;
   }

   @Override
   public final String getName() {
      return "InteractRandomLinkMicSmallViewHolder";
   }

   @Override
   public final void showSelectInterestTagView(Object itemData) {
      RivalsBannerItem item = (RivalsBannerItem) itemData;
      if (!CohostUtils.isQuickInviteAllowed()) {
         QuickCohostContentInfo contentInfo = item.banner.quickCohostContentInfo;
         List quickCohostContent;
         // A missing content info or content list falls back to the shared empty list, so the
         // calls below always receive a non-null list.
         if (contentInfo == null || (quickCohostContent = contentInfo.quickCohostContent) == null) {
            quickCohostContent = EmptyList2.INSTANCE;
         }

         // Whether tags are available comes from a static call, not from this item.
         if (!LinkmicLogger.getTags().isEmpty()) {
            this.bindInterestTags(quickCohostContent, false);
         } else {
            // This early return happens when the simplified view is already visible. It skips
            // rebuilding the arrow and the click listener, and it also skips the observer
            // registration further down.
            if (LiveUtilsKt.isVisible(this.getSimplifiedView())) {
               return;
            }

            LiveUtilsKt.setGone(this.getTagRow());
            LiveUtilsKt.setVisible(this.getSimplifiedView());
            ImageView arrowView = (ImageView) this.bottomTagView.getValue();
            if (arrowView != null) {
               IconDrawableBuilder builder = new IconDrawableBuilder();
               // The arrow is a 12 dp square icon drawable whose colour comes from a theme
               // attribute resolved with the item view's context.
               builder.width = ViewHider.dp(12);
               builder.height = ViewHider.dp(12);
               builder.iconRes = R.raw.icon_chevron_right_ltr;
               builder.colorAttr = R.attr.esh;
               arrowView.setImageDrawable(builder.build(this.itemView.getContext()));
            }

            View simplifiedView = this.getSimplifiedView();
            if (simplifiedView != null) {
               // The action captures this holder and the content list from this bind, so a later
               // click works with that list.
               MultiCoHostInterestTagAction action = new MultiCoHostInterestTagAction(false, (QuickCohostTagViewHolder) this, quickCohostContent, false, "simplified_tag");
               ViewUtils5.setOnClickListener(new GuestPanelClickListener(action, 4), simplifiedView);
            }
         }

         if (!this.observerAdded) {
            this.observerAdded = true;
            this.lifecycleOwner.getLifecycle()
                    .addObserver(new InteractRandomLinkMicSmallViewBinder$InteractRandomLinkMicSmallViewHolder$showSelectInterestTagView$2(this));
         }
      }
   }
}
