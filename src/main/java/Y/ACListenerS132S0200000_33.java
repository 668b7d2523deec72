/*
 * Packs nine click behaviours into one listener: the type picks a static handler, and the untyped
 * slots l0 and l1 hold the objects that handler casts them to. The constructor arguments must
 * therefore suit the chosen type, or the first click throws ClassCastException. Handlers open a
 * tagged user's profile, show scope explanations on an authorization screen, toggle a status tip,
 * open a story's external link, toggle text visibility, open an ad product with tracking, or clear
 * a red dot and forward an icon click. Each click reads the slots afresh.
 */
package Y;

import X.AdEventBuilder2;
import X.AdEventFactory2;
import X.AdEventTracker3;
import X.AdOpenCallback;
import X.AdOpenHelper;
import X.AntiJumpHandler;
import X.AttributionLinkAnchorBlob;
import X.LiveIconViewHolder;
import X.ProductItem4;
import X.SocialBlob;
import X.SocialBlobDecoder;
import X.StatusTipHost;
import X.StatusView4;
import X.StatusViewController;
import X.TextToggleState;
import X.ThirdPartyRouter;
import X.ViewClickThrottle2;
import X.ViewHider;
import X.ViewUtils5;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.bytedance.android.live.design.view.icon.LiveIconView;
import com.bytedance.hybrid.spark.security.ThirdPartyBizCert;
import com.bytedance.hybrid.spark.third.router.SeclinkConfig;
import com.bytedance.hybrid.spark.third.router.SparkThirdContext;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.authorize.I18nAuthorizeFragment;
import com.ss.android.ugc.aweme.commercialize.feed.assem.product.AdProductTileCell;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.aweme.openauthorize.entity.OAuthScope;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.story.feed.immersive.component.toparea.centerrow2.p2.StoryExternalLinkComponent;
import com.ss.android.ugc.aweme.tag.FeedTaggedListCell;

import java.util.List;

public class ACListenerS132S0200000_33 implements View.OnClickListener {
   // selects which click handler runs
   public final int $t;
   /**
    * The expected class depends on $t, for example a tagged-list cell for types 0 and 1 and an
    * OAuth scope for types 2 and 3; l1 is cast the same way.
    */
   public Object l0;
   public Object l1;

   public ACListenerS132S0200000_33(Object first, Object second, int type) {
      this.$t = type;
      this.l0 = first;
      this.l1 = second;
   }

   /**
    * Type 1 opens the same profile without logging; here the avatar click is also logged with the
    * user's uid, after the profile opens.
    */
   public static final void onClick$0(ACListenerS132S0200000_33 listener, View view) {
      ((FeedTaggedListCell)listener.l0).openProfile((User)listener.l1);
      ((FeedTaggedListCell)listener.l0).getEventLogger().logAvatarClick(((User)listener.l1).getUid(), "click_head");
   }

   public static final void onClick$1(ACListenerS132S0200000_33 listener, View view) {
      ((FeedTaggedListCell)listener.l0).openProfile((User)listener.l1);
   }

   public static final void onClick$2(ACListenerS132S0200000_33 listener, View view) {
      List<String> contents = ((OAuthScope)listener.l0).getScopeLearnMoreContents();
      // A null list skips the click; a non-null list is passed on even if it is empty.
      if (contents != null) {
         ((I18nAuthorizeFragment)listener.l1).showLearnMore(contents);
      }

   }

   public static final void onClick$3(ACListenerS132S0200000_33 listener, View view) {
      List<String> contents = ((OAuthScope)listener.l0).getScopeLearnMoreContents();
      if (contents != null) {
         ((I18nAuthorizeFragment)listener.l1).showLearnMore(contents);
      }

   }

   public static final void onClick$4(ACListenerS132S0200000_33 listener, View view) {
      // Acts as a toggle: while the tip shows, a click only hides it, and the wrapped listener in
      // l1 receives clicks only when no tip is showing.
      if (((StatusTipHost)listener.l0).statusController.isShowing()) {
         StatusViewController controller = ((StatusTipHost)listener.l0).statusController;
         StatusView4 statusView = controller.statusView;
         if (statusView != null) {
            ViewUtils5.setVisibilityOf(statusView, 8);
         }

         controller.currentTarget = null;
      } else {
         ((android.view.View.OnClickListener)listener.l1).onClick(view);
      }
   }

   public static final void onClick$5(ACListenerS132S0200000_33 listener, View view) {
      // Rapid repeat taps, as judged by isFastClick for this view, are dropped so the dialog and
      // the link are not handled twice.
      if (!ViewClickThrottle2.isFastClick(view)) {
         DialogFragment dialog = ((StoryExternalLinkComponent)listener.l0).linkDialog;
         if (dialog != null) {
            dialog.dismiss();
         }

         ((StoryExternalLinkComponent)listener.l0).getClass();
         // The proceed event is logged before the link is looked up, so it is sent even when no
         // link ends up opening.
         StoryExternalLinkComponent.logLinkEvent("proceed");
         SocialBlob socialBlob = SocialBlobDecoder.decodeSocialModel(((VideoItemParams)listener.l1).getAweme()).getSocialBlob();
         // Any null along blob, anchor blob and address ends the click quietly, but a null host
         // context below throws IllegalArgumentException.
         if (socialBlob != null) {
            AttributionLinkAnchorBlob anchorBlob = socialBlob.attribution_link_story_anchor_blob;
            if (anchorBlob != null) {
               String linkAddress = anchorBlob.link_address;
               if (linkAddress != null) {
                  StoryExternalLinkComponent component = (StoryExternalLinkComponent)listener.l0;
                  component.getClass();
                  Context hostContext = component.getHostContext();
                  if (hostContext != null) {
                     SparkThirdContext sparkContext = new SparkThirdContext();
                     sparkContext.seclinkConfig = new SeclinkConfig(true, "bio_url");
                     sparkContext.url = linkAddress;
                     sparkContext.bizCert = new ThirdPartyBizCert(402665477);
                     sparkContext.antiJump = new AntiJumpHandler();
                     ThirdPartyRouter.open(hostContext, sparkContext);
                  } else {
                     "Required value was null.".toString();
                     throw new IllegalArgumentException("Required value was null.");
                  }
               }
            }
         }
      }

   }

   public static final void onClick$6(ACListenerS132S0200000_33 listener, View view) {
      int visibility = 0;
      // XOR with true flips the flag, which is stored and then drives visibility: false becomes
      // true and gives 0 (VISIBLE), while true becomes false and gives 8 (GONE).
      boolean shown = ((TextToggleState)listener.l0).expanded ^ true;
      ((TextToggleState)listener.l0).expanded = shown;
      if (!shown) {
         visibility = 8;
      }

      ViewUtils5.setTextVisibility((TuxTextView)listener.l1, visibility);
   }

   public static final void onClick$7(ACListenerS132S0200000_33 listener, View view) {
      AdEventTracker3.onAdClick();
      AdOpenHelper.openProduct(((AdProductTileCell)listener.l0).itemView.getContext(), ((ProductItem4)listener.l1).aweme, 59, AdOpenCallback.DEFAULT);
      Aweme aweme = ((ProductItem4)listener.l1).aweme;
      // A null aweme still yields an event, built with a null raw ad; this click event carries the
      // card index, which the view-more event omits.
      AdEventBuilder2 clickEvent = AdEventFactory2.create("draw_ad", "click", aweme != null ? aweme.getAwemeRawAd() : null);
      clickEvent.addTag("card", "refer");
      clickEvent.addParam("AdPlp", "scene");
      clickEvent.addParam("native_product_tile", "cardType");
      clickEvent.addParam(((ProductItem4)listener.l1).product.getProductId(), "productId");
      clickEvent.addParam(((ProductItem4)listener.l1).cardIndex, "card_index");
      clickEvent.send();
      ProductItem4 item = (ProductItem4)listener.l1;
      // Only tiles with a view-more entry send this second event, so one click can produce two
      // events.
      if (item.hasViewMore) {
         Aweme itemAweme = item.aweme;
         AdEventBuilder2 viewMoreEvent = AdEventFactory2.create("draw_ad", "card_view_more_click", itemAweme != null ? itemAweme.getAwemeRawAd() : null);
         viewMoreEvent.addTag("card", "refer");
         viewMoreEvent.addParam("AdPlp", "scene");
         viewMoreEvent.addParam("native_product_tile", "cardType");
         viewMoreEvent.addParam(((ProductItem4)listener.l1).product.getProductId(), "productId");
         viewMoreEvent.send();
      }

   }

   public static final void onClick$8(ACListenerS132S0200000_33 listener, View view) {
      // The callback gets the id of the icon captured in l1, not of the clicked view, and runs
      // after the red dot is hidden.
      ViewHider.hide(((LiveIconViewHolder)listener.l0).redDotView);
      ((LiveIconViewHolder)listener.l0).callback.onIconClick(((LiveIconView)listener.l1).getId());
   }

   @Override
   public final void onClick(View view) {
      // Types outside 0 to 8 match no case, so the click is ignored.
      switch (this.$t) {
         case 0:
            onClick$0(this, view);
            break;
         case 1:
            onClick$1(this, view);
            break;
         case 2:
            onClick$2(this, view);
            break;
         case 3:
            onClick$3(this, view);
            break;
         case 4:
            onClick$4(this, view);
            break;
         case 5:
            onClick$5(this, view);
            break;
         case 6:
            onClick$6(this, view);
            break;
         case 7:
            onClick$7(this, view);
            break;
         case 8:
            onClick$8(this, view);
      }

   }
}
