/*
 * Bundles three object slots and a type code into one Runnable, so fifteen unrelated deferred
 * actions share one class. run() picks the static run$N that matches $t, and that method casts l0,
 * l1 and l2 to the types it expects. What each slot holds depends on $t, so constructor arguments
 * must be given in the order the chosen branch reads them, or a ClassCastException follows. Most
 * branches wrap their work in a TraceSection begin/end pair and catch Throwable, rethrowing only
 * what ExceptionFilter.shouldSuppress rejects. Branches 3, 4, 5, 7 and 12 have no such catch, so
 * their exceptions reach the caller of run().
 */
package Y;

import X.AccountUtils;
import X.AnimationBase;
import X.AnimationRunner;
import X.AnimationState7;
import X.AnimatorQueue;
import X.AuthErrorWrapper;
import X.BaseScene3;
import X.CompletionCallback;
import X.EmailBindSourceType;
import X.EmailSceneType;
import X.EventTracker43;
import X.ExceptionFilter;
import X.FrontierSettingCallback;
import X.FrontierSettingService;
import X.IdvMobileVerifier;
import X.IdvVerifyCallback;
import X.ImageRequest3;
import X.MetricsFeatureGate;
import X.ParamsBuilder;
import X.ServiceLocator31;
import X.StringBuilderUtils;
import X.TextFontStyleManager;
import X.ThirdPartyLoginFlow;
import X.ThumbnailProducer;
import X.ToastBuilder6;
import X.TraceSection;
import X.TransitionHolder;
import X.TranslucentTransition;
import X.ViewUtils5;
import X.WhyThisPostView;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ViewAnimator;
import android.widget.ViewFlipper;

import com.bytedance.lobby.auth.AuthResult;
import com.bytedance.scene.navigation.NavigationScene;
import com.bytedance.sdk.account.idv.model.IDVDecisionConf;
import com.bytedance.tt.reliability.monitor.viewchecker.RemoveViewCausedNPEChecker;
import com.ss.android.ugc.aweme.account.login.authorize.AuthorizeActivity;
import com.ss.android.ugc.aweme.compliance.business.whythispost.ui.ContainerFragment;
import com.ss.android.ugc.aweme.deeplink.DeepLinkHandlerActivity;
import com.ss.android.ugc.aweme.setting.I18nSettingManageMyAccountActivity;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;

public class ARunnableS67S0300000_27 implements Runnable {
   /**
    * $t selects the branch in run(), and it is final, so a task keeps one behaviour for its whole
    * life.
    */
   public final int $t;
   /**
    * These are untyped slots that each branch casts its own way; for example, l2 is a ViewFlipper
    * for type 0 but a Runnable for type 1.
    */
   public Object l0;
   public Object l1;
   public Object l2;

   /**
    * The arguments first, second and third map to l0, l1 and l2, while the type code comes last.
    */
   public ARunnableS67S0300000_27(Object first, Object second, Object third, int type) {
      this.$t = type;
      this.l0 = first;
      this.l1 = second;
      this.l2 = third;
   }

   /**
    * Type 0 detaches the optional view in l0 from the ViewFlipper in l2, clears the
    * ContainerFragment's cutSameHelper and flips back to the first child.
    */
   public static final void run$0(ARunnableS67S0300000_27 task) {
      TraceSection.begin("ContainerFragment@6b21.navigateBackToStart$1");

      try {
         WhyThisPostView view = (WhyThisPostView)task.l0;
         // l0 may be null; in that case only the reset steps below run.
         if (view != null) {
            ViewAnimator flipper = (ViewFlipper)task.l2;
            // The view is removed only when the flipper is its direct parent, so a view attached
            // elsewhere is left untouched and removeView is never given a non-child.
            if (view.getParent() == flipper) {
               // The removal point is recorded before removeView, while the view is still
               // attached.
               RemoveViewCausedNPEChecker.recordViewRemovedPoint(flipper, view);
               flipper.removeView(view);
            }
         }

         ((ContainerFragment)task.l1).cutSameHelper = null;
         ((ViewFlipper)task.l2).setDisplayedChild(0);
      } catch (Throwable e) {
         // A throwable that shouldSuppress accepts is swallowed and the trace section is still
         // closed; any other throwable is rethrown unchanged.
         if (!ExceptionFilter.shouldSuppress(e)) {
            throw e;
         }
      }

      TraceSection.end("ContainerFragment@6b21.navigateBackToStart$1");
   }

   /**
    * Type 1 treats l0 as the AnimationState7, l1 as the view to hide and l2 as a continuation. The
    * view gets visibility 8 (View.GONE) unless skipHide is set, and the continuation runs in both
    * cases.
    */
   public static final void run$1(ARunnableS67S0300000_27 task) {
      TraceSection.begin("SharedElementSceneTransitionExecutor2@77b9.executePushChangeV21$4");

      try {
         if (!((AnimationState7)task.l0).skipHide) {
            ViewUtils5.setVisibility(8, (View)task.l1);
         }

         ((Runnable)task.l2).run();
      } catch (Throwable e) {
         if (!ExceptionFilter.shouldSuppress(e)) {
            throw e;
         }
      }

      TraceSection.end("SharedElementSceneTransitionExecutor2@77b9.executePushChangeV21$4");
   }

   /**
    * Types 9 and 10 do the same work. They write the Bitmap in l1 to a file cache for the
    * ImageRequest3 in l0, passing a message made of a fixed prefix followed by the request's
    * string form.
    */
   public static final void run$10(ARunnableS67S0300000_27 task) {
      TraceSection.begin("LocalVideoThumbnailProducer@418d.getResultNew$2");

      try {
         ThumbnailProducer.cacheBitmapToFile(
            (ImageRequest3)task.l0,
            (Bitmap)task.l1,
            StringBuilderUtils.toStr(StringBuilderUtils.newBuilder().append("cacheBitmapReadTask cacheBitmapToFile called").append((ImageRequest3)task.l0))
         );
      } catch (Throwable e) {
         if (!ExceptionFilter.shouldSuppress(e)) {
            throw e;
         }
      }

      TraceSection.end("LocalVideoThumbnailProducer@418d.getResultNew$2");
   }

   /**
    * Type 11 hands off to removeItemAndRefresh, which reads l0, l1 and l2 as instance fields.
    */
   public static final void run$11(ARunnableS67S0300000_27 task) {
      TraceSection.begin("PopDestroyOperation@d1bc.execute$1");

      try {
         task.removeItemAndRefresh();
      } catch (Throwable e) {
         if (!ExceptionFilter.shouldSuppress(e)) {
            throw e;
         }
      }

      TraceSection.end("PopDestroyOperation@d1bc.execute$1");
   }

   /**
    * Type 2 reads the slots in a different order from type 1: l0 is the view, l1 the continuation
    * and l2 the AnimationRunner. The view is always hidden, and only its removal from the runner
    * container's overlay depends on skipHide. The continuation runs last, after the overlay has
    * been updated.
    */
   public static final void run$2(ARunnableS67S0300000_27 task) {
      TraceSection.begin("SharedElementSceneTransitionExecutor2@77b9.executePopChangeV21$2");

      try {
         ViewUtils5.setVisibility(8, (View)task.l0);
         AnimationBase runner = (AnimationRunner)task.l2;
         if (!runner.skipHide) {
            runner.container.getOverlay().remove((View)task.l0);
         }

         ((Runnable)task.l1).run();
      } catch (Throwable e) {
         if (!ExceptionFilter.shouldSuppress(e)) {
            throw e;
         }
      }

      TraceSection.end("SharedElementSceneTransitionExecutor2@77b9.executePopChangeV21$2");
   }

   /**
    * Type 12 starts the font list fetch for the context, passing the negation of
    * MetricsFeatureGate.isEnabled() as the second argument, then calls the callback. A null
    * callback is allowed and is skipped.
    */
   public static final void run$12(ARunnableS67S0300000_27 task) {
      TextFontStyleManager manager = (TextFontStyleManager)task.l0;
      Context context = (Context)task.l1;
      CompletionCallback callback = (CompletionCallback)task.l2;
      manager.getClass();
      TraceSection.begin("EditStickerFontStyleManager@4190.prefetchAsync$1L");
      manager.fetchFontListAsync(context, !MetricsFeatureGate.isEnabled());
      if (callback != null) {
         callback.onComplete();
      }

      TraceSection.end("EditStickerFontStyleManager@4190.prefetchAsync$1L");
   }

   /**
    * Type 13 builds an IdvMobileVerifier from the Activity, callback and decision config in l0, l1
    * and l2 and calls verify() at once. Every run creates a new verifier.
    */
   public static final void run$13(ARunnableS67S0300000_27 task) {
      TraceSection.begin("IDVMobile@73ee.callIdvMobileVerifyFlow$1$1");

      try {
         new IdvMobileVerifier((Activity)task.l0, (IdvVerifyCallback)task.l1, (IDVDecisionConf)task.l2).verify();
      } catch (Throwable e) {
         if (!ExceptionFilter.shouldSuppress(e)) {
            throw e;
         }
      }

      TraceSection.end("IDVMobile@73ee.callIdvMobileVerifyFlow$1$1");
   }

   /**
    * Types 14 and 8 share this body. The scene in l0 is told its enter animation finished. If that
    * scene asks for a translucency change on animation end and the NavigationScene in l1 passes
    * LLLLLJIL for it, LLLILZ is applied with FROM_TRANSLUCENT. notifyTransitionEnd(null) on l2
    * runs whether or not that change happened.
    */
   public static final void run$14(ARunnableS67S0300000_27 task) {
      TraceSection.begin("SAALauncher@a6aa.launchPageInSAAActivityInternal$pushScene$1");

      try {
         ((BaseScene3)task.l0).onEnterAnimationComplete();
         if (((BaseScene3)task.l0).getChangeTranslucentOnAnimEnd()
            && ((NavigationScene)task.l1).LLLLLJIL((BaseScene3)task.l0)) {
            ((NavigationScene)task.l1).LLLILZ((BaseScene3)task.l0, TranslucentTransition.FROM_TRANSLUCENT);
         }

         ((AnimationBase)task.l2).notifyTransitionEnd(null);
      } catch (Throwable e) {
         if (!ExceptionFilter.shouldSuppress(e)) {
            throw e;
         }
      }

      TraceSection.end("SAALauncher@a6aa.launchPageInSAAActivityInternal$pushScene$1");
   }

   /**
    * Type 3 starts the Intent in l1 from the DeepLinkHandlerActivity in l0, with the Bundle in l2
    * as options, through ViewUtils5.startActivity.
    */
   public static final void run$3(ARunnableS67S0300000_27 task) {
      DeepLinkHandlerActivity activity = (DeepLinkHandlerActivity)task.l0;
      Intent intent = (Intent)task.l1;
      Bundle bundle = (Bundle)task.l2;
      String pageId = DeepLinkHandlerActivity._pnsPageId;
      activity.getClass();
      TraceSection.begin("DeepLinkHandlerActivity@fed3.startActivityWithOptions$1L");
      ViewUtils5.startActivity(activity, intent, bundle);
      TraceSection.end("DeepLinkHandlerActivity@fed3.startActivityWithOptions$1L");
   }

   /**
    * Type 4 handles an auth result on AuthorizeActivity. The toast and the clearing of pending
    * state happen only when hasPendingAuth is set, but finishWithResult(0, intent) runs in every
    * case.
    */
   public static final void run$4(ARunnableS67S0300000_27 task) {
      AuthorizeActivity activity = (AuthorizeActivity)task.l0;
      AuthResult authResult = (AuthResult)task.l1;
      Intent intent = (Intent)task.l2;
      String pageId = AuthorizeActivity._pnsPageId;
      activity.getClass();
      TraceSection.begin("AuthorizeActivity@bcc6.onAuthResult$2L");
      if (activity.hasPendingAuth) {
         boolean z = false;
         // The first message is chosen only when loginPlatform equals this literal and the result
         // carries an error cause with code 9. For example, the same platform with mErrorCause
         // null gives z = false and the second message, and code 9 on any other platform also
         // gives the second message.
         if ("kakaotalk".equals(activity.loginPlatform)) {
            AuthErrorWrapper authErrorWrapper = authResult.mErrorCause;
            if (authErrorWrapper != null && authErrorWrapper.getErrorCode() == 9) {
               z = true;
            }
         }

         if (Boolean.valueOf(z)) {
            ToastBuilder6 toastBuilder6 = new ToastBuilder6(activity);
            toastBuilder6.setCancelable(true);
            toastBuilder6.setMessage(R.string.k_l);
            toastBuilder6.show();
         } else {
            ToastBuilder6 toastBuilder6 = new ToastBuilder6(activity);
            toastBuilder6.setCancelable(true);
            toastBuilder6.setMessage(R.string.kmu);
            toastBuilder6.show();
         }

         // Pending state is cleared only on the pending path, after the toast has been shown.
         AccountUtils.clearPendingState();
      }

      // This call sits outside the pending check, so a result with no pending auth still finishes
      // the activity, just without a toast.
      activity.finishWithResult(0, intent);
      TraceSection.end("AuthorizeActivity@bcc6.onAuthResult$2L");
   }

   /**
    * Type 5 mirrors type 4 for ThirdPartyLoginFlow, with the same toast choice and pending-state
    * clearing. The difference is that the toast is built on the host's fragment activity and the
    * flow ends with setResultAndFinish(0, intent).
    */
   public static final void run$5(ARunnableS67S0300000_27 task) {
      ThirdPartyLoginFlow processor = (ThirdPartyLoginFlow)task.l0;
      AuthResult authResult = (AuthResult)task.l1;
      Intent intent = (Intent)task.l2;
      processor.getClass();
      TraceSection.begin("AuthorizeProcessor@b443.onAuthResult$2L");
      if (processor.hasPendingAuth) {
         boolean z = false;
         if ("kakaotalk".equals(processor.loginPlatform)) {
            AuthErrorWrapper authErrorWrapper = authResult.mErrorCause;
            if (authErrorWrapper != null && authErrorWrapper.getErrorCode() == 9) {
               z = true;
            }
         }

         if (Boolean.valueOf(z)) {
            ToastBuilder6 toastBuilder6 = new ToastBuilder6(processor.host.getFragmentActivity());
            toastBuilder6.setCancelable(true);
            toastBuilder6.setMessage(R.string.k_l);
            toastBuilder6.show();
         } else {
            ToastBuilder6 toastBuilder6 = new ToastBuilder6(processor.host.getFragmentActivity());
            toastBuilder6.setCancelable(true);
            toastBuilder6.setMessage(R.string.kmu);
            toastBuilder6.show();
         }

         AccountUtils.clearPendingState();
      }

      processor.setResultAndFinish(0, intent);
      TraceSection.end("AuthorizeProcessor@b443.onAuthResult$2L");
   }

   /**
    * Type 6 keeps the service wrapper in l2 and the Context and callback in l0 and l1, and
    * forwards the request to the wrapper's inner service field.
    */
   public static final void run$6(ARunnableS67S0300000_27 task) {
      TraceSection.begin("SettingService@b58d.getFrontierSetting$1");

      try {
         ((FrontierSettingService)task.l2).service.getFrontierSetting((Context)task.l0, (FrontierSettingCallback)task.l1);
      } catch (Throwable e) {
         if (!ExceptionFilter.shouldSuppress(e)) {
            throw e;
         }
      }

      TraceSection.end("SettingService@b58d.getFrontierSetting$1");
   }

   /**
    * Type 7 continues a change-email flow: it fills the Bundle in l1 and passes it, together with
    * the list in l2, to changeEmailWithTypes.
    */
   public static final void run$7(ARunnableS67S0300000_27 task) {
      I18nSettingManageMyAccountActivity activity = (I18nSettingManageMyAccountActivity)task.l0;
      Bundle bundle = (Bundle)task.l1;
      ArrayList arrayList = (ArrayList)task.l2;
      String pageId = I18nSettingManageMyAccountActivity._pnsPageId;
      activity.getClass();
      TraceSection.begin("I18nSettingManageMyAccountActivity@7df8.changeEmailWithType$1L");
      // The flag is set and the loading dialog dismissed before any branch, so both happen even
      // when the email is unverified.
      activity.needUpdateUi = true;
      activity.dismissLoadingDialog();
      // Only a verified email triggers the enter_email_setting event. The prompt keys are added
      // only when fromPrompt and promptUser are also both true.
      if (activity.currentUser.isEmailVerified()) {
         ParamsBuilder paramsBuilder = new ParamsBuilder();
         paramsBuilder.putSanitized("status", "verified");
         EventTracker43.trackEventAll("enter_email_setting", paramsBuilder.params);
         if (activity.fromPrompt && activity.promptUser) {
            ViewUtils5.putString("page", "prompt_user_confirm", bundle);
            ViewUtils5.putString("enter_from", activity.enterFrom, bundle);
            ViewUtils5.putString("enter_method", "normal", bundle);
            bundle.putBoolean("is_from_prompt", true);
         }
      }

      // email_source and the scene type are set on every path. The bundle is the object the caller
      // passed in, so these puts are visible to anyone else holding it.
      bundle.putInt("email_source", EmailBindSourceType.DYA_BIND_EMAIL_SOURCE_TYPE_ACCOUNT_MANAGEMENT_EMAIL.getValue());
      String typeStr = EmailSceneType.MANAGE_MY_ACCOUNT.getValue();
      ServiceLocator31.getInstance().changeEmailWithTypes(activity, typeStr, arrayList, bundle);
      TraceSection.end("I18nSettingManageMyAccountActivity@7df8.changeEmailWithType$1L");
   }

   /**
    * Type 8 runs the same steps as type 14 under a different trace section name.
    */
   public static final void run$8(ARunnableS67S0300000_27 task) {
      TraceSection.begin("SAALauncherOnlyLive@2020.launchPageInSAAActivityInternal$pushScene$1");

      try {
         ((BaseScene3)task.l0).onEnterAnimationComplete();
         if (((BaseScene3)task.l0).getChangeTranslucentOnAnimEnd()
            && ((NavigationScene)task.l1).LLLLLJIL((BaseScene3)task.l0)) {
            ((NavigationScene)task.l1).LLLILZ((BaseScene3)task.l0, TranslucentTransition.FROM_TRANSLUCENT);
         }

         ((AnimationBase)task.l2).notifyTransitionEnd(null);
      } catch (Throwable e) {
         if (!ExceptionFilter.shouldSuppress(e)) {
            throw e;
         }
      }

      TraceSection.end("SAALauncherOnlyLive@2020.launchPageInSAAActivityInternal$pushScene$1");
   }

   /**
    * Type 9 runs the same steps as type 10 under a different trace section name.
    */
   public static final void run$9(ARunnableS67S0300000_27 task) {
      TraceSection.begin("LocalVideoThumbnailProducer@418d.getResultNew$1");

      try {
         ThumbnailProducer.cacheBitmapToFile(
            (ImageRequest3)task.l0,
            (Bitmap)task.l1,
            StringBuilderUtils.toStr(StringBuilderUtils.newBuilder().append("cacheBitmapReadTask cacheBitmapToFile called").append((ImageRequest3)task.l0))
         );
      } catch (Throwable e) {
         if (!ExceptionFilter.shouldSuppress(e)) {
            throw e;
         }
      }

      TraceSection.end("LocalVideoThumbnailProducer@418d.getResultNew$1");
   }

   /**
    * Removes the AnimatorQueue in l0 from the stack manager's entry list, detaches the from-scene
    * through the holder's pusher, and rebuilds the stack for the holder's tag with the to-scene
    * and false. Only after those three steps does it run the Runnable in l1. If l0 is not in the
    * list, ArrayList.remove does nothing and the remaining steps still run.
    */
   public final void removeItemAndRefresh() {
      ((ArrayList)((TransitionHolder)this.l2).stackManager.getStackEntries().items).remove((AnimatorQueue)this.l0);
      TransitionHolder holder1 = (TransitionHolder)this.l2;
      holder1.pusher.detachScene(holder1.fromHolder.mScene);
      TransitionHolder holder2 = (TransitionHolder)this.l2;
      holder2.stackManager.updateStack(holder2.tag, holder2.toHolder.mScene, false);
      ((Runnable)this.l1).run();
   }

   @Override
   public final void run() {
      // A $t outside 0..14 matches no case, and run() does nothing.
      switch (this.$t) {
         case 0:
            run$0(this);
            break;
         case 1:
            run$1(this);
            break;
         case 2:
            run$2(this);
            break;
         case 3:
            run$3(this);
            break;
         case 4:
            run$4(this);
            break;
         case 5:
            run$5(this);
            break;
         case 6:
            run$6(this);
            break;
         case 7:
            run$7(this);
            break;
         case 8:
            run$8(this);
            break;
         case 9:
            run$9(this);
            break;
         case 10:
            run$10(this);
            break;
         case 11:
            run$11(this);
            break;
         case 12:
            run$12(this);
            break;
         case 13:
            run$13(this);
            break;
         case 14:
            run$14(this);
      }
   }

   @Override
   public String toString() {
      // The type code prefix makes tasks of different types distinguishable in their string form,
      // e.g. "3_Y.ARunnableS67S0300000_27@1a2b".
      return this.$t + "_" + super.toString();
   }
}
