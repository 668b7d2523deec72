/*
 * Card view holder that, when the gift-send state asks for intro cards, embeds a hybrid container
 * view loading the intro-cards URL. bind reads the view model's send state and builds the URL by
 * appending the current user id, secure user id, room id as show_entrance, is_live=1 and
 * rounded_corner=true. It then removes earlier SparkView children and adds a new one that fills
 * the container.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.android.live.browser.IHybridContainerService;
import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.giftsubv2.vm.SubGiftSendVM;
import com.bytedance.android.livesdk.livesetting.watchlive.LiveSubscribeLynxUrl;
import com.bytedance.android.livesdk.userservice.UserService;

public final class GiftCardViewHolder extends BaseCardViewHolder {
   public final View container;
   public final SubGiftSendVM viewModel;

   public GiftCardViewHolder(View container, SubGiftSendVM viewModel) {
      super(container);
      this.container = container;
      this.viewModel = viewModel;
   }

   // Appends "&key=value" to the given URL.
   public static final String appendParam(String url, String key, String value) {
      // Key and value are appended verbatim, with no encoding; for example ("u?a=1", "is_live",
      // "1") gives "u?a=1&is_live=1".
      StringBuilder builder = StringBuilderCache.obtain();
      builder.append(url);
      builder.append('&');
      builder.append(key);
      builder.append('=');
      builder.append(value);
      return StringBuilderCache.release(builder);
   }

   @Override
   public final void bind(int position, ChangePayload payload) {
      SubGiftSendVM viewModel = this.viewModel;
      // Without a view model there is no state to read, so the card is left as it is.
      if (viewModel == null) {
         return;
      }

      GiftSendState state = viewModel.getSendState();
      String showEntrance = null;
      // A null state becomes false through orElseFalse, so nothing is added until a state exists
      // with showIntroCards set.
      if (LiveUtilsKt.orElseFalse(state != null ? Boolean.valueOf(state.showIntroCards) : null)) {
         View container = this.container;
         // Only FrameLayout containers are handled, matching the FrameLayout params given to the
         // added view.
         if (container instanceof FrameLayout) {
            ViewGroup group = (ViewGroup) container;
            if (group != null) {
               String baseUrl = LiveSubscribeLynxUrl.INSTANCE.getValue().getGiftSubIntroCards();
               long currentUserId = UserService.getInstance().user().getCurrentUserId();
               UserSession userSession = UserService.getInstance().user();
               String secUserId = userSession.toSecUserId(userSession.getCurrentUserId());
               // The room id comes from a second getSendState call; if that call returns null,
               // String.valueOf turns show_entrance into the text "null".
               GiftSendState latestState = this.viewModel.getSendState();
               if (latestState != null) {
                  showEntrance = latestState.roomId;
               }

               Context context = group.getContext();
               if (context == null) {
                  return;
               }

               String url = appendParam(appendParam(appendParam(appendParam(appendParam(baseUrl, "user_id", String.valueOf(currentUserId)), "sec_user_id", secUserId), "show_entrance", String.valueOf(showEntrance)), "is_live", "1"), "rounded_corner", "true");
               // Walking from the last child down keeps indices valid while removing, and clearing
               // old SparkViews means rebinding replaces the embedded view instead of stacking
               // another one.
               for (int i = group.getChildCount() - 1; i >= 0; i--) {
                  if (group.getChildAt(i) instanceof SparkView) {
                     group.removeViewAt(i);
                  }
               }
               SparkView hybridView = ServiceManager.getService(IHybridContainerService.class).openContainer(context, url, null, true, null);
               ViewUtils5.applySparkViewLayoutParams(hybridView, new FrameLayout.LayoutParams(-1, -1));
               group.addView(hybridView);
            }
         }
      }

   }
}
