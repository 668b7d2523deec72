/*
 * Coroutine body for the banner-only case of the social avatar entrance. It loads the image at url
 * into bannerView and then anchors the fragment's avatarBannerView below the view with id v10. It
 * has no suspension points, so a single invokeSuspend call completes it and returns Unit.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.bytedance.lighten.loader.SmartImageView;
import com.ss.android.ugc.profile.business.ur.ui.MusProfileEditFragment;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(
   c = "com.ss.android.ugc.profile.business.ur.ui.MusProfileEditFragment$showSocialAvatarEntranceBanner$5$1",
   f = "MusProfileEditFragment.kt",
   l = {},
   m = "invokeSuspend"
)
public final class AvatarBannerFallbackContinuation extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
   public final SmartImageView bannerView;
   public final MusProfileEditFragment fragment;
   public final String url;

   public AvatarBannerFallbackContinuation(String url, SmartImageView bannerView, MusProfileEditFragment fragment, Continuation<? super AvatarBannerFallbackContinuation> completion) {
      super(2, (Continuation) completion);
      this.url = url;
      this.bannerView = bannerView;
      this.fragment = fragment;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      // A fresh copy with the same url, view and fragment is made for each completion, which keeps
      // each run separate.
      return (Continuation<Unit>)(Continuation)(new AvatarBannerFallbackContinuation(this.url, this.bannerView, this.fragment, (Continuation) completion));
   }

   @Override
   public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
      return ((AvatarBannerFallbackContinuation)(Object)this.create(scope, completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      TraceLogger.begin("MusProfileEditFragment@fdf.showSocialAvatarEntranceBanner$5$1");
      CoroutineIntrinsics.getCoroutineSuspended();
      // Throws the stored exception if the body was started with a failed result, so nothing is
      // loaded in that case.
      ResultUtils.throwOnFailure(result);
      LightenImageRequestBuilder bannerRequest = ImageRequestFactory4.createFromUrl(this.url);
      bannerRequest.targetView = this.bannerView;
      ViewUtils5.loadImage(bannerRequest);
      View bannerContainer = this.fragment.avatarBannerView;
      // Stays null unless the container exists and uses RelativeLayout parameters.
      RelativeLayout.LayoutParams params = null;
      ViewGroup.LayoutParams layoutParams;
      if (bannerContainer != null) {
         layoutParams = bannerContainer.getLayoutParams();
      } else {
         layoutParams = null;
      }

      if (layoutParams instanceof RelativeLayout.LayoutParams) {
         RelativeLayout.LayoutParams relativeParams = (RelativeLayout.LayoutParams)layoutParams;
         if (relativeParams != null) {
            // Rule 3 is RelativeLayout.BELOW, which places the banner container under the view
            // with id v10; the params object is changed in place.
            relativeParams.addRule(3, R.id.v10);
            params = relativeParams;
         }
      }

      // The field is read again and checked for null before the params are applied.
      View container = this.fragment.avatarBannerView;
      if (container != null) {
         ViewUtils5.setLayoutParams(container, params);
      }

      Unit unit = Unit.INSTANCE;
      TraceLogger.end("MusProfileEditFragment@fdf.showSocialAvatarEntranceBanner$5$1");
      return unit;
   }
}
