/*
 * Coroutine body that fills the profile edit fragment's social avatar banner. It loads the avatar
 * image when an avatar view exists and always loads the banner image. It then places the
 * fragment's avatarBannerView below the view with id v10. The constructor arguments are kept in
 * final fields so that create can rebuild an identical body for a new completion. It has no
 * suspension points, so one invokeSuspend call runs it to the end and returns Unit.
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
   c = "com.ss.android.ugc.profile.business.ur.ui.MusProfileEditFragment$showSocialAvatarEntranceBanner$4$1",
   f = "MusProfileEditFragment.kt",
   l = {},
   m = "invokeSuspend"
)
public final class AvatarBannerContinuation extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
   public final SmartImageView avatarView;
   public final String avatarUrl;
   public final MusProfileEditFragment fragment;
   public final SmartImageView bannerView;
   public final String bannerUrl;

   // Parameter order differs from field order, so create must pass values in this constructor
   // order or the two URLs and the two views swap.
   public AvatarBannerContinuation(SmartImageView avatarView, String bannerUrl, SmartImageView bannerView, MusProfileEditFragment fragment, String avatarUrl, Continuation<? super AvatarBannerContinuation> completion) {
      super(2, (Continuation) completion);
      this.avatarView = avatarView;
      this.bannerUrl = bannerUrl;
      this.bannerView = bannerView;
      this.fragment = fragment;
      this.avatarUrl = avatarUrl;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      return (Continuation<Unit>)(Continuation)(new AvatarBannerContinuation(this.avatarView, this.bannerUrl, this.bannerView, this.fragment, this.avatarUrl, (Continuation) completion));
   }

   @Override
   public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
      // Each invoke builds a fresh instance through create and starts it with Unit, so every call
      // runs on its own instance.
      return ((AvatarBannerContinuation)(Object)this.create(scope, completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      TraceLogger.begin("MusProfileEditFragment@fdf.showSocialAvatarEntranceBanner$4$1");
      CoroutineIntrinsics.getCoroutineSuspended();
      // Rethrows if the body was resumed with a failure result, before any view is touched.
      ResultUtils.throwOnFailure(result);
      SmartImageView avatar = this.avatarView;
      // The avatar view may be null, and then only the banner is loaded.
      if (avatar != null) {
         LightenImageRequestBuilder avatarRequest = ImageRequestFactory4.createFromUrl(this.avatarUrl);
         avatarRequest.targetView = avatar;
         ViewUtils5.loadImage(avatarRequest);
      }

      LightenImageRequestBuilder bannerRequest = ImageRequestFactory4.createFromUrl(this.bannerUrl);
      bannerRequest.targetView = this.bannerView;
      ViewUtils5.loadImage(bannerRequest);
      View bannerContainer = this.fragment.avatarBannerView;
      RelativeLayout.LayoutParams params = null;
      ViewGroup.LayoutParams layoutParams;
      if (bannerContainer != null) {
         layoutParams = bannerContainer.getLayoutParams();
      } else {
         layoutParams = null;
      }

      // Rule 3 is RelativeLayout.BELOW. The instanceof check also rejects a missing container and
      // params that belong to another layout type.
      if (layoutParams instanceof RelativeLayout.LayoutParams) {
         RelativeLayout.LayoutParams relativeParams = (RelativeLayout.LayoutParams)layoutParams;
         if (relativeParams != null) {
            relativeParams.addRule(3, R.id.v10);
            params = relativeParams;
         }
      }

      View container = this.fragment.avatarBannerView;
      if (container != null) {
         ViewUtils5.setLayoutParams(container, params);
      }

      Unit unit = Unit.INSTANCE;
      TraceLogger.end("MusProfileEditFragment@fdf.showSocialAvatarEntranceBanner$4$1");
      return unit;
   }
}
