/*
 * Packs many zero-argument Function0 bodies into one class. The constructor stores a captured
 * object in l0 and a tag in $t, and invoke() sends the call to one static invoke$N helper. That
 * helper casts l0 to the type its body expects and returns a value. Most bodies are on-demand
 * lookups on a video cell, a player component or a presenter: a field, a service from the host
 * context, a view found by id, or a derived value. Each tag must be paired with an l0 of the
 * matching type, because a mismatch only fails, with ClassCastException, when invoke() runs.
 */
package Y;

import app.ui.BasePlayerComponent;
import app.ui.CategoryAbilityUtils;
import app.ui.CellInfo;
import app.ui.ColorHighlightHost;
import app.ui.FeatureToggle;
import app.ui.GestureOverlayComponent;
import app.ui.PlaybackControlComponent;
import app.ui.PlayerHostContext;
import app.ui.PlayerViewHost;
import app.ui.ProgressDescPresenter;
import app.ui.SeekbarComponent;
import app.ui.StringBuilderUtils;
import app.ui.ThemeColors;
import app.ui.TouchOverlayComponent;
import app.ui.ViewNode;
import app.ui.ViewTreeManager;

import android.animation.ValueAnimator;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import com.ss.android.ugc.aweme.detail.panel.DetailFragmentPanel;
import com.ss.android.ugc.aweme.feed.adapter.VideoViewCell;
import com.ss.android.ugc.aweme.feed.assem.ability.AbilityExtKt;
import com.ss.android.ugc.mediabox.playerui.viewmodel.GestureViewModel;
import com.ss.android.ugc.mediabox.playerui.viewmodel.SeekbarVM;

import kotlin.jvm.functions.Function0;

public class AObjectS373S0100000_11 implements Function0 {
   /**
    * Fixed at construction and final, so a given instance always runs the same body.
    */
   public final int $t;
   /**
    * Not final, so it can be reassigned after construction; every body reads it afresh at call
    * time rather than keeping a copy.
    */
   public Object l0;

   public AObjectS373S0100000_11(Object l0, int i) {
      this.$t = i;
      this.l0 = l0;
   }

   // Runs the lambda body selected by $t.
   @Override
   public final Object invoke() {
      switch(this.$t) {
      case 0:
         return invoke$0(this);
      case 1:
         return invoke$1(this);
      case 2:
         return invoke$2(this);
      case 3:
         return invoke$3(this);
      case 4:
         return invoke$4(this);
      case 5:
         return invoke$5(this);
      case 6:
         return invoke$6(this);
      case 7:
         return invoke$7(this);
      case 8:
         return invoke$8(this);
      case 9:
         return invoke$9(this);
      case 10:
         return invoke$10(this);
      case 11:
         return invoke$11(this);
      case 12:
         return invoke$12(this);
      case 13:
         return invoke$13(this);
      case 14:
         return invoke$14(this);
      case 15:
         return invoke$15(this);
      case 16:
         return invoke$16(this);
      case 17:
         return invoke$17(this);
      case 18:
         return invoke$18(this);
      case 19:
         return invoke$19(this);
      case 20:
         return invoke$20(this);
      case 21:
         return invoke$21(this);
      case 22:
         return invoke$22(this);
      case 23:
         return invoke$23(this);
      case 24:
         return invoke$24(this);
      case 25:
         return invoke$25(this);
      case 26:
         return invoke$26(this);
      // Tags outside 0 to 26 fall through to here and yield null rather than throwing.
      default:
         return null;
      }
   }

   public static final Object invoke$0(AObjectS373S0100000_11 s) {
      return ((DetailFragmentPanel)s.l0).getPanelContent();
   }

   public static final Object invoke$1(AObjectS373S0100000_11 s) {
      ColorHighlightHost host = (ColorHighlightHost)s.l0;
      // getClass() throws NullPointerException here if l0 is null, before any animator is built.
      host.getClass();
      // Animates ARGB from 0, which is fully transparent, to the theme highlight color, so the
      // highlight fades in; ofArgb interpolates every channel, alpha included.
      ValueAnimator animator = ValueAnimator.ofArgb(new int[]{0, ((Number)ThemeColors.highlightColor.getValue()).intValue()});
      // Runs 1500 ms with deceleration, so most of the change happens early; the listener tagged 6
      // receives the host on each frame, and the animator is returned unstarted, so the caller
      // must call start().
      animator.setDuration(1500L);
      animator.setInterpolator(new DecelerateInterpolator());
      animator.addUpdateListener(new AUListenerS246S0100000_11(host, 6));
      return animator;
   }

   public static final Object invoke$2(AObjectS373S0100000_11 s) {
      BasePlayerComponent component = (PlaybackControlComponent)s.l0;
      component.getClass();
      // Searches under the component's root view on every call; findViewById returns null when no
      // descendant has that id.
      return component.getRootView().findViewById(com.ss.android.ugc.tiktok.lite.R.id.q1u);
   }

   public static final Object invoke$3(AObjectS373S0100000_11 s) {
      PlayerHostContext hostContext = ((PlaybackControlComponent)s.l0).hostContext;
      Object service = null;
      // A null hostContext yields null instead of a service, so callers must handle a missing
      // GestureViewModel.
      if (hostContext != null) {
         service = hostContext.getService(GestureViewModel.class);
      }

      return service;
   }

   public static final Object invoke$4(AObjectS373S0100000_11 s) {
      PlayerHostContext hostContext = ((SeekbarComponent)s.l0).hostContext;
      Object service = null;
      // Same null-tolerant lookup as the gesture body, here for SeekbarVM.
      if (hostContext != null) {
         service = hostContext.getService(SeekbarVM.class);
      }

      return service;
   }

   public static final Object invoke$5(AObjectS373S0100000_11 s) {
      View view = ((ProgressDescPresenter)s.l0).viewFinder.find(com.ss.android.ugc.tiktok.lite.R.id.p8r).view;
      // The instanceof test also turns a null view into null.
      return view instanceof View ? view : null;
   }

   public static final Object invoke$6(AObjectS373S0100000_11 s) {
      View view = ((ProgressDescPresenter)s.l0).viewFinder.find(com.ss.android.ugc.tiktok.lite.R.id.p8u).view;
      return view instanceof View ? view : null;
   }

   public static final Object invoke$7(AObjectS373S0100000_11 s) {
      View view = ((ProgressDescPresenter)s.l0).viewFinder.find(com.ss.android.ugc.tiktok.lite.R.id.p8t).view;
      // Two filters: a non-View becomes null, then anything that is not an ImageView becomes null,
      // so the caller gets an ImageView or null.
      if (!(view instanceof View)) {
         view = null;
      }

      if (view instanceof ImageView) {
         return view;
      }

      return null;
   }

   public static final Object invoke$8(AObjectS373S0100000_11 s) {
      VideoViewCell cell = (VideoViewCell)s.l0;
      GradientDrawable drawable = VideoViewCell.defaultGradient;
      cell.getClass();
      // Finds the ability attached to the cell and derives the adaption ability from it; bodies 8
      // and 18 do the same thing.
      return AbilityExtKt.getAdaptionAbility(CategoryAbilityUtils.findAbility(cell));
   }

   public static final Object invoke$9(AObjectS373S0100000_11 s) {
      return VideoViewCell.getCoverState((VideoViewCell)s.l0);
   }

   public static final Object invoke$10(AObjectS373S0100000_11 s) {
      return ((VideoViewCell)s.l0).playerContainer;
   }

   public static final Object invoke$11(AObjectS373S0100000_11 s) {
      return VideoViewCell.reportOthersClick((VideoViewCell)s.l0);
   }

   public static final Object invoke$12(AObjectS373S0100000_11 s) {
      return ((VideoViewCell)s.l0).coverCache;
   }

   public static final Object invoke$13(AObjectS373S0100000_11 s) {
      VideoViewCell cell = (VideoViewCell)s.l0;
      GradientDrawable drawable = VideoViewCell.defaultGradient;
      cell.getClass();
      // Elapsed milliseconds since firstFrameTime, returned boxed as a Long; for example,
      // firstFrameTime 1000 and a current time of 4500 gives 3500.
      return System.currentTimeMillis() - cell.firstFrameTime;
   }

   public static final Object invoke$14(AObjectS373S0100000_11 s) {
      return ((VideoViewCell)s.l0).gradientBgHelper;
   }

   public static final Object invoke$15(AObjectS373S0100000_11 s) {
      VideoViewCell cell = (VideoViewCell)s.l0;
      GradientDrawable drawable = VideoViewCell.defaultGradient;
      cell.getClass();
      // When the flag holder value and isFlagOn() are both false, this returns the negation of
      // autoPlay; if either is true, it returns the negation of isEnabled. Example: both flags off
      // and autoPlay true gives false.
      return !(Boolean)FeatureToggle.flagEnabled.getValue() && !FeatureToggle.isFlagOn() ? !cell.autoPlay : !cell.isEnabled;
   }

   public static final Object invoke$16(AObjectS373S0100000_11 s) {
      return ((VideoViewCell)s.l0).bindInProgress;
   }

   public static final Object invoke$17(AObjectS373S0100000_11 s) {
      return ((VideoViewCell)s.l0).holderBound;
   }

   public static final Object invoke$18(AObjectS373S0100000_11 s) {
      VideoViewCell cell = (VideoViewCell)s.l0;
      GradientDrawable drawable = VideoViewCell.defaultGradient;
      cell.getClass();
      return AbilityExtKt.getAdaptionAbility(CategoryAbilityUtils.findAbility(cell));
   }

   public static final Object invoke$19(AObjectS373S0100000_11 s) {
      return ((VideoViewCell)s.l0).playerContainer;
   }

   public static final Object invoke$20(AObjectS373S0100000_11 s) {
      CellInfo info = (CellInfo)s.l0;
      GradientDrawable drawable = VideoViewCell.defaultGradient;
      // Follows cellContext and then param to read the aid; a null link in that chain throws
      // NullPointerException. Bodies 20 and 23 do the same thing.
      return info.cellContext.param.getAid();
   }

   public static final Object invoke$21(AObjectS373S0100000_11 s) {
      return ((VideoViewCell)s.l0).coverCache;
   }

   public static final Object invoke$22(AObjectS373S0100000_11 s) {
      return ((VideoViewCell)s.l0).gradientBgHelper;
   }

   public static final Object invoke$23(AObjectS373S0100000_11 s) {
      CellInfo info = (CellInfo)s.l0;
      GradientDrawable drawable = VideoViewCell.defaultGradient;
      return info.cellContext.param.getAid();
   }

   public static final Object invoke$24(AObjectS373S0100000_11 s) {
      // Same null-tolerant GestureViewModel lookup as body 3, but taken from a gesture overlay
      // component.
      PlayerHostContext hostContext = ((GestureOverlayComponent)s.l0).hostContext;
      Object service = null;
      if (hostContext != null) {
         service = hostContext.getService(GestureViewModel.class);
      }

      return service;
   }

   public static final Object invoke$25(AObjectS373S0100000_11 s) {
      // Builds a new PlayerViewHost around the touch overlay on each call; nothing is cached here,
      // so repeated invokes give distinct instances.
      return new PlayerViewHost((TouchOverlayComponent)s.l0);
   }

   public static final Object invoke$26(AObjectS373S0100000_11 s) {
      ViewTreeManager manager = (ViewTreeManager)s.l0;
      // Produces a key of the form ManagerClass_NodeClass_hash using runtime simple class names,
      // for example ViewTreeManager_ViewNode_12345 when hashCode() returns 12345.
      StringBuilder builder = StringBuilderUtils.newBuilder().append(manager.getClass().getSimpleName()).append('_');
      // currentNode must be non-null, since calling getClass() on it throws otherwise; the key is
      // therefore only buildable while a node is current.
      ViewNode node = manager.currentNode;
      return StringBuilderUtils.buildString(builder.append(node.getClass().getSimpleName()).append('_').append(manager.hashCode()));
   }
}
