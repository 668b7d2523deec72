/*
 * Dispatches animator callbacks for short-touch preview and gift-banner views to static handlers
 * chosen by the kind; the three untyped fields hold whatever widget, item, presenter, state or
 * callback that kind casts them to. Kinds 2 to 5 hide a PortraitShortTouchPreviewWidget, stamp and
 * send the matching ShortTouchReport, and tell the presenter about show, end or dismissal. Kinds 0
 * and 1 fill a gift banner's title and count, and kind 6 retires a finished item from a
 * ShortTouchViewWidget. Kind 4's end handler builds a kind-3 listener for the exit animator, which
 * chains the entry animation to the exit one. When a report lookup returns null, reporting is
 * skipped but the view cleanup still runs.
 */
package Y;

import X.ShortTouchBase;
import X.ShortTouchMessage2;
import X.ShortTouchReporter2;
import X.ShortTouchReport;
import X.ShortTouchItem2;
import X.Presenter2;
import X.Reporter5;
import X.DisplayUtils3;
import X.FansClubState;
import X.GiftBannerView;
import X.ThemeAttributeResolver;
import X.ViewVisibility4;
import X.ImageLoader2;
import X.LiveUtilsKt;
import X.ViewUtils5;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.content.Context;
import android.view.ViewGroup;

import com.bytedance.android.livesdk.shorttouch.ui.PortraitShortTouchPreviewWidget;
import com.bytedance.android.livesdk.shorttouch.ui.ShortTouchViewWidget;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

import kotlin.jvm.functions.Function0;

/**
 * Animator listener for short-touch widgets whose callbacks are chosen by the kind passed to the constructor.
 */
public class ShortTouchAnimatorListener extends AnimatorListenerAdapter {
  public final int __switch_kind;
  /**
   * Roles by kind: 0 and 1 hold FansClubState, GiftBannerView and Function0; 2 holds preview
   * widget, ShortTouchItem2 and ShortTouchMessage2; 3 holds ShortTouchBase, Presenter2 and preview
   * widget; 4 and 5 hold preview widget, ShortTouchBase and Presenter2; 6 holds
   * ShortTouchViewWidget, AnimatorSet and ShortTouchItem2.
   */
  public Object __field_0;
  public Object __field_1;
  public Object __field_2;

  public ShortTouchAnimatorListener(Object arg0, Object arg1, Object arg2, int which) {
    this.__switch_kind = which;
    this.__field_0 = arg0;
    this.__field_1 = arg1;
    this.__field_2 = arg2;
  }

  /**
   * Kind 2 cancel: hides the preview, then marks its report as aborted by setting completeTime and
   * displayIndex to -1 before sending it, so it is told apart from a completed display.
   */
  public static final void onCancelHidePreview(ShortTouchAnimatorListener d, Animator animation) {
    ((PortraitShortTouchPreviewWidget) d.__field_0).hide();
    ShortTouchReport report = ShortTouchReporter2.findReport(((ShortTouchItem2) d.__field_1).base.getReportKey());
    if (report != null) {
      report.endTime = System.currentTimeMillis();
      report.completeTime = -1L;
      report.displayIndex = -1;
      DataChannel dataChannel = ((PortraitShortTouchPreviewWidget) d.__field_0).dataChannel;
      // Channel info is looked up only when the widget has a DataChannel; otherwise null is sent
      // in its place.
      ShortTouchReporter2.send(report, dataChannel, dataChannel != null ? LiveUtilsKt.getChannelInfo(dataChannel) : null, null);
      ShortTouchReporter2.finishItemReport((ShortTouchItem2) d.__field_1);
    }
    // The container is detached only when present, so a preview that never attached one is still
    // cleaned up.
    if (((PortraitShortTouchPreviewWidget) d.__field_0).container != null) {
      ViewUtils5.detachFromParent(((PortraitShortTouchPreviewWidget) d.__field_0).container);
    }
    ((ShortTouchItem2) d.__field_1).presenter.refresh();
    // Flushes Reporter5 last, after the report has been sent and the presenter refreshed.
    Reporter5.instance.flush();
  }

  /**
   * Kind 3 cancel, on the exit animator that kind 4 creates: reports the display as aborted, then
   * tells the presenter it was dismissed, passing whether the widget is already destroyed.
   */
  public static final void onCancelRecordBase(ShortTouchAnimatorListener d, Animator animation) {
    ShortTouchReport report = ShortTouchReporter2.findReport(((ShortTouchBase) d.__field_0).getCacheKey());
    if (report != null) {
      report.endTime = System.currentTimeMillis();
      report.completeTime = -1L;
      report.displayIndex = -1;
      DataChannel dataChannel = ((PortraitShortTouchPreviewWidget) d.__field_2).dataChannel;
      ShortTouchReporter2.send(report, dataChannel, dataChannel != null ? LiveUtilsKt.getChannelInfo(dataChannel) : null, null);
      ShortTouchReporter2.finishBaseReport((ShortTouchBase) d.__field_0);
    }
    ((Presenter2) d.__field_1).notifyDismiss(((PortraitShortTouchPreviewWidget) d.__field_2).isDestroyed);
  }

  /**
   * Kind 4 cancel, on the entry animation: stamps endTime before notifyDismiss, then looks the
   * report up again after the presenter call and finalizes whatever report the key gives at that
   * point.
   */
  public static final void onCancelRecordAndNotify(ShortTouchAnimatorListener d, Animator animation) {
    ShortTouchReport report = ShortTouchReporter2.findReport(((ShortTouchBase) d.__field_1).getCacheKey());
    if (report != null) {
      report.endTime = System.currentTimeMillis();
    }
    ((Presenter2) d.__field_2).notifyDismiss(((PortraitShortTouchPreviewWidget) d.__field_0).isDestroyed);
    ShortTouchReport report2 = ShortTouchReporter2.findReport(((ShortTouchBase) d.__field_1).getCacheKey());
    if (report2 != null) {
      report2.endTime = System.currentTimeMillis();
      report2.completeTime = -1L;
      report2.displayIndex = -1;
      DataChannel dataChannel = ((PortraitShortTouchPreviewWidget) d.__field_0).dataChannel;
      ShortTouchReporter2.send(report2, dataChannel, dataChannel != null ? LiveUtilsKt.getChannelInfo(dataChannel) : null, null);
      ShortTouchReporter2.finishBaseReport((ShortTouchBase) d.__field_1);
    }
  }

  /**
   * Kind 5 cancel: same reporting as kind 4, but also hides the preview and detaches its container
   * before the presenter is notified.
   */
  public static final void onCancelHideAndNotify(ShortTouchAnimatorListener d, Animator animation) {
    ((PortraitShortTouchPreviewWidget) d.__field_0).hide();
    ShortTouchReport report = ShortTouchReporter2.findReport(((ShortTouchBase) d.__field_1).getCacheKey());
    if (report != null) {
      report.endTime = System.currentTimeMillis();
    }
    if (((PortraitShortTouchPreviewWidget) d.__field_0).container != null) {
      ViewUtils5.detachFromParent(((PortraitShortTouchPreviewWidget) d.__field_0).container);
    }
    ((Presenter2) d.__field_2).notifyDismiss(((PortraitShortTouchPreviewWidget) d.__field_0).isDestroyed);
    ShortTouchReport report2 = ShortTouchReporter2.findReport(((ShortTouchBase) d.__field_1).getCacheKey());
    if (report2 != null) {
      report2.endTime = System.currentTimeMillis();
      report2.completeTime = -1L;
      report2.displayIndex = -1;
      DataChannel dataChannel = ((PortraitShortTouchPreviewWidget) d.__field_0).dataChannel;
      ShortTouchReporter2.send(report2, dataChannel, dataChannel != null ? LiveUtilsKt.getChannelInfo(dataChannel) : null, null);
      ShortTouchReporter2.finishBaseReport((ShortTouchBase) d.__field_1);
    }
  }

  public static final void onEndShowCount(ShortTouchAnimatorListener d, Animator animation) {
    // Runs the adapter's default first, then loads the badge into the title and invokes the
    // callback before hiding the title; 4 is View.INVISIBLE, so the title keeps its layout space.
    d.superOnAnimationEnd(animation);
    ImageLoader2.getInstance().load(((FansClubState) d.__field_0).badgeImage).into(((GiftBannerView) d.__field_1).titleView);
    ((Function0) d.__field_2).invoke();
    ViewVisibility4.setVisibility(4, ((GiftBannerView) d.__field_1).titleView);
  }

  /**
   * Kind 2 normal end: only endTime is stamped and nothing is sent here, unlike the cancel path;
   * after cleanup the message in the third field is shown.
   */
  public static final void onEndHidePreview(ShortTouchAnimatorListener d, Animator animation) {
    ((PortraitShortTouchPreviewWidget) d.__field_0).hide();
    ShortTouchReport report = ShortTouchReporter2.findReport(((ShortTouchItem2) d.__field_1).base.getReportKey());
    if (report != null) {
      report.endTime = System.currentTimeMillis();
    }
    if (((PortraitShortTouchPreviewWidget) d.__field_0).container != null) {
      ViewUtils5.detachFromParent(((PortraitShortTouchPreviewWidget) d.__field_0).container);
    }
    ((ShortTouchItem2) d.__field_1).presenter.refresh();
    ((PortraitShortTouchPreviewWidget) d.__field_0).showMessage(((ShortTouchMessage2) d.__field_2));
  }

  /**
   * Kind 3 end: the exit animation finished normally, so endTime is stamped and the presenter gets
   * notifyEnd instead of notifyDismiss.
   */
  public static final void onEndRecordAndNotify(ShortTouchAnimatorListener d, Animator animation) {
    ShortTouchReport report = ShortTouchReporter2.findReport(((ShortTouchBase) d.__field_0).getCacheKey());
    if (report != null) {
      report.endTime = System.currentTimeMillis();
    }
    ((Presenter2) d.__field_1).notifyEnd(((PortraitShortTouchPreviewWidget) d.__field_2).isDestroyed);
  }

  /**
   * Kind 4 end: builds the exit animator with a kind-3 listener and stores it on the widget. Base,
   * presenter and widget are passed in that order because kind 3 expects them in its first, second
   * and third fields, unlike kind 4's own widget-first order.
   */
  public static final void onEndAttachWidget(ShortTouchAnimatorListener d, Animator animation) {
    ((PortraitShortTouchPreviewWidget) d.__field_0).exitAnimator = ((PortraitShortTouchPreviewWidget) d.__field_0).createAnimator(((ShortTouchBase) d.__field_1).getName(), new ShortTouchAnimatorListener(((ShortTouchBase) d.__field_1), ((Presenter2) d.__field_2), ((PortraitShortTouchPreviewWidget) d.__field_0), 3));
    // createAnimator may return null, in which case no exit animation runs.
    if (((PortraitShortTouchPreviewWidget) d.__field_0).exitAnimator != null) {
      ((PortraitShortTouchPreviewWidget) d.__field_0).exitAnimator.start();
    }
  }

  /**
   * Kind 5 end: hides and detaches the preview, then tells the presenter the display ended.
   */
  public static final void onEndHideAndNotify(ShortTouchAnimatorListener d, Animator animation) {
    ((PortraitShortTouchPreviewWidget) d.__field_0).hide();
    ShortTouchReport report = ShortTouchReporter2.findReport(((ShortTouchBase) d.__field_1).getCacheKey());
    if (report != null) {
      report.endTime = System.currentTimeMillis();
    }
    if (((PortraitShortTouchPreviewWidget) d.__field_0).container != null) {
      ViewUtils5.detachFromParent(((PortraitShortTouchPreviewWidget) d.__field_0).container);
    }
    ((Presenter2) d.__field_2).notifyEnd(((PortraitShortTouchPreviewWidget) d.__field_0).isDestroyed);
  }

  /**
   * Kind 6 end: first drops this AnimatorSet from the widget's running list, then completes and
   * sends the item's report.
   */
  public static final void onEndRemoveItem(ShortTouchAnimatorListener d, Animator animation) {
    d.superOnAnimationEnd(animation);
    ((ShortTouchViewWidget) d.__field_0).runningAnimators.remove(((AnimatorSet) d.__field_1));
    ShortTouchReport report = ShortTouchReporter2.findReport(((ShortTouchItem2) d.__field_2).base.getReportKey());
    if (report != null) {
      ShortTouchViewWidget widget = (ShortTouchViewWidget) d.__field_0;
      report.completeTime = System.currentTimeMillis();
      ViewGroup group = widget.container;
      // The child count is taken before the item's view is removed, so it still includes that
      // view; it is 0 when there is no container.
      report.childCount = group != null ? group.getChildCount() : 0;
      ShortTouchReporter2.send(report, widget.dataChannel, widget.reportSource, widget.reportExtra);
    }
    // Runs whether or not a report was found, so the item's report entry is finished either way.
    ShortTouchReporter2.finishItemReport((ShortTouchItem2) d.__field_2);
    if (((ShortTouchViewWidget) d.__field_0).container != null) {
      ViewUtils5.removeChild(((ShortTouchItem2) d.__field_2).base.getView(), ((ShortTouchViewWidget) d.__field_0).container);
    }
    // Removes the view and list entry before releasing the base, and calls updateItems last so it
    // sees the list without this item.
    List<ShortTouchItem2> items = ((ShortTouchViewWidget) d.__field_0).items;
    if (items != null) {
      items.remove((ShortTouchItem2) d.__field_2);
    }
    ((ShortTouchItem2) d.__field_2).base.release();
    ((ShortTouchViewWidget) d.__field_0).updateItems();
  }

  /**
   * Kind 1 start: runs the adapter default, loads the badge and shows the title, where 0 is
   * View.VISIBLE.
   */
  public static final void onStartShowCount(ShortTouchAnimatorListener d, Animator animation) {
    d.superOnAnimationStart(animation);
    ImageLoader2.getInstance().load(((FansClubState) d.__field_0).badgeImage).into(((GiftBannerView) d.__field_1).titleView);
    ViewVisibility4.setVisibility(0, ((GiftBannerView) d.__field_1).titleView);
    if (((GiftBannerView) d.__field_1).countView != null) {
      ((GiftBannerView) d.__field_1).countView.setText(String.valueOf(((FansClubState) d.__field_0).fansLevel));
    }
    if (((GiftBannerView) d.__field_1).rootView != null) {
      // The stroke color comes from a theme attribute resolved against the root view's context, so
      // it is skipped when the root view, its context or the count view is missing.
      final Context ctx = ((GiftBannerView) d.__field_1).rootView.getContext();
      if (ctx != null && ((GiftBannerView) d.__field_1).countView != null) {
        ((GiftBannerView) d.__field_1).countView.setStrokeColor(ThemeAttributeResolver.resolveThemeColor(R.attr.c76, ctx));
      }
    }
    if (((GiftBannerView) d.__field_1).countView != null) {
      // Uses the state's fanTextColor when set, otherwise a fixed ARGB string; the 0 passed to
      // parseColorOr is the value it falls back to when parsing fails.
      final String colorText = ((FansClubState) d.__field_0).fanTextColor;
      ((GiftBannerView) d.__field_1).countView.setTextColor(DisplayUtils3.parseColorOr(0, colorText != null ? colorText : "#FFFFA25F"));
    }
    ((Function0) d.__field_2).invoke();
  }

  public static final void onStartNoop(ShortTouchAnimatorListener d, Animator animation) {
    // intentional no-op
  }

  /**
   * Kind 3 start: tells the presenter the exit display is showing, passing true and whether the
   * widget is destroyed.
   */
  public static final void onStartNotifyShow(ShortTouchAnimatorListener d, Animator animation) {
    ((Presenter2) d.__field_1).notifyShow(true, ((PortraitShortTouchPreviewWidget) d.__field_2).isDestroyed);
  }

  /**
   * Kinds 4 and 5 only run the adapter's default on start; their handlers act on cancel and end.
   */
  public static final void onStartPassThrough(ShortTouchAnimatorListener d, Animator animation) {
    d.superOnAnimationStart(animation);
  }

  public static final void onStartPassThrough2(ShortTouchAnimatorListener d, Animator animation) {
    d.superOnAnimationStart(animation);
  }

  /**
   * Kinds 0, 1 and 6 have no cancel handler and use the adapter default here.
   */
  @Override
  public final void onAnimationCancel(Animator arg0) {
    switch (this.__switch_kind) {
      case 2: {
        onCancelHidePreview(this, arg0);
        break;
      }
      case 3: {
        onCancelRecordBase(this, arg0);
        break;
      }
      case 4: {
        onCancelRecordAndNotify(this, arg0);
        break;
      }
      case 5: {
        onCancelHideAndNotify(this, arg0);
        break;
      }
      default: {
        super.onAnimationCancel(arg0);
      }
    }
  }

  @Override
  public final void onAnimationEnd(Animator arg0) {
    switch (this.__switch_kind) {
      case 0: {
        onEndShowCount(this, arg0);
        break;
      }
      case 2: {
        onEndHidePreview(this, arg0);
        break;
      }
      case 3: {
        onEndRecordAndNotify(this, arg0);
        break;
      }
      case 4: {
        onEndAttachWidget(this, arg0);
        break;
      }
      case 5: {
        onEndHideAndNotify(this, arg0);
        break;
      }
      case 6: {
        onEndRemoveItem(this, arg0);
        break;
      }
      default: {
        super.onAnimationEnd(arg0);
      }
    }
  }

  /**
   * Kinds 0 and 6 have no start handler and fall to the default.
   */
  @Override
  public final void onAnimationStart(Animator arg0) {
    switch (this.__switch_kind) {
      case 1: {
        onStartShowCount(this, arg0);
        break;
      }
      case 2: {
        onStartNoop(this, arg0);
        break;
      }
      case 3: {
        onStartNotifyShow(this, arg0);
        break;
      }
      case 4: {
        onStartPassThrough(this, arg0);
        break;
      }
      case 5: {
        onStartPassThrough2(this, arg0);
        break;
      }
      default: {
        super.onAnimationStart(arg0);
      }
    }
  }

  // Lets the static handlers reach the adapter's own implementation.
  private void superOnAnimationEnd(Animator animation) {
    super.onAnimationEnd(animation);
  }

  private void superOnAnimationStart(Animator animation) {
    super.onAnimationStart(animation);
  }
}
