/*
 * Builds a panel of paged speaker effects. It inflates the panel layout and a popup, wires click,
 * long-click and touch handlers, applies theme tab colors and registers a pager page listener.
 * Red-dot logic checks whether a page of beans holds a new release not yet marked as seen, using
 * timestamps in SpeakerCenter's Keva store. A finger lift hides the popup. Detaching cancels the
 * coroutine scope and removes the pager listeners, and visibility changes switch the recycler
 * finder's tracking.
 */
package app.ui;

import Y.ACListenerS127S0100000_8;
import Y.ARunnableS18S0101000_8;
import Y.ARunnableS93S0100000_8;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import app.ui.click.AkS34S0100000_8;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.keva.Keva;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.gamora.editor.sticker.read.ReadTextEffectBean;
import com.ss.android.ugc.gamora.editor.sticker.read.SpeakerCenter;
import com.ss.android.ugc.gamora.editor.sticker.read.panel.EditTTSPanelFragment;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.List;

public class ReadTextPanelView extends RelativeLayout {
  public TTSPanelCallback panelCallback;
  public View popupView;
  public RelativeLayout contentLayout;
  public PagerView4 viewPager;
  public TuxCheckBox checkBox;
  public TuxTextView checkBoxText;
  public TuxButton actionButton;
  public LoadingDialog3 loadingDialog;
  public PageListener pageListener;
  public View moreButton;
  public TuxTextView actionText;
  public LinearLayout checkBoxLayout;
  /**
   * Holds the popup state seen at the last touch dispatch: true when VISIBLE, false when GONE,
   * unchanged when INVISIBLE.
   */
  public boolean popupShown;
  public StatusView4 statusView;
  public ViewGroup popupContainer;
  public View playView;
  public RelativeLayout popupFirstItem;
  public TabLayout5 tabLayout;
  public RelativeLayout popupSecondItem;
  public RelativeLayout popupThirdItem;
  /**
   * One inner list of beans per pager page.
   */
  public final List<List<ReadTextEffectBean>> pageBeans = new ArrayList();
  public TtsPagerAdapter pagerAdapter;
  public final List<EditTTSPanelFragment> fragments;
  /**
   * Tracks the RecyclerView of the visible pager page; tracking follows aggregated visibility, and
   * the finder is detached when this view leaves its window.
   */
  public final PagerRecyclerFinder recyclerFinder;
  /**
   * Coroutine scope created with the view and cancelled in onDetachedFromWindow.
   */
  public final ScopeHolder scope;
  public View inflatedView;

  public ReadTextPanelView(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);
    this.fragments = new ArrayList();
    this.recyclerFinder = new PagerRecyclerFinder();
    this.scope = CoroutineScopeFactory2.createScope();
    // Color 0 is fully transparent ARGB, so this view itself paints no background.
    setBackgroundColor(0);
    // The inflated root is kept so setOnParentLayoutListener can later attach a click listener to
    // it.
    this.inflatedView = ViewUtils5.inflateLayout(R.layout.etw, ViewUtils5.layoutInflaterOf(context), this);
    this.contentLayout = (RelativeLayout) findViewById(R.id.eke);
    (this.contentLayout == null ? null : this.contentLayout).setBackgroundResource(R.drawable.a8a);
    this.popupContainer = (ViewGroup) findViewById(R.id.kfa);
    this.popupView =
        ViewUtils5.inflateLayoutInto(
            ViewUtils5.layoutInflaterOf(context),
            R.layout.ets,
            this.popupContainer == null ? null : this.popupContainer,
            true);
    this.popupFirstItem = (RelativeLayout) (this.popupView == null ? null : this.popupView).findViewById(R.id.u7v);
    this.popupSecondItem =
        (RelativeLayout) (this.popupView == null ? null : this.popupView).findViewById(R.id.vbt);
    this.popupThirdItem =
        (RelativeLayout) (this.popupView == null ? null : this.popupView).findViewById(R.id.f9b);
    (this.popupFirstItem == null ? null : this.popupFirstItem)
        .findViewById(R.id.u7w);
    (this.popupFirstItem == null ? null : this.popupFirstItem)
        .findViewById(R.id.u7x);
    this.moreButton = findViewById(R.id.l9y);
    View view = this.moreButton;
    // The more button gets its click handler here but is set to visibility 8 (GONE).
    ViewUtils5.setClickListener(new ACListenerS127S0100000_8(this, 50), view == null ? null : view);
    View view2 = this.moreButton;
    ViewUtils5.setViewVisibility(8, view2 == null ? null : view2);
    this.tabLayout = (TabLayout5) findViewById(R.id.xeh);
    // Tab text colors are set only when both theme attributes e8 and e5 resolve; if either is
    // missing, the tabs keep their default colors.
    Integer num = ThemeAttrResolver2.resolveAttr(R.attr.e8, context);
    Integer num2 = null;
    if (num != null) {
      int intValue = num.intValue();
      Integer num3 = ThemeAttrResolver2.resolveAttr(R.attr.e5, context);
      if (num3 != null) {
        num2 = num3;
        int intValue2 = num2.intValue();
        TabLayout5 tabLayout5 = this.tabLayout;
        if (tabLayout5 == null) {
          tabLayout5 = null;
        }
        tabLayout5.setTextColors(intValue, intValue2);
      }
    }
    TabLayout5 tabLayout52 = this.tabLayout;
    // The runnable is queued on the tab layout instead of running during construction.
    HandlerHook.viewPost(
        tabLayout52 == null ? null : tabLayout52, new ARunnableS93S0100000_8(this, 51));
    this.checkBox = (TuxCheckBox) findViewById(R.id.dem);
    this.checkBoxText = (TuxTextView) findViewById(R.id.df0);
    LinearLayout linearLayout =
        (LinearLayout) findViewById(R.id.c1s);
    this.checkBoxLayout = linearLayout;
    ViewUtils5.setLongClickListener(
        linearLayout == null ? null : linearLayout, new ACListenerS127S0100000_8(this, 51));
    this.playView = findViewById(R.id.q2x);
    this.actionText = (TuxTextView) findViewById(R.id.wx6);
    TuxTextView tuxTextView = this.actionText;
    ViewUtils5.setTouchHandler(tuxTextView == null ? null : tuxTextView, new AkS34S0100000_8(this, 18));
    this.statusView = (StatusView4) findViewById(R.id.n3p);
    this.viewPager = (PagerView4) findViewById(R.id.y7h);
    // Kept in a field so onDetachedFromWindow removes the same instance that is added here.
    this.pageListener =
        new PageListener(this, 0);
    this.viewPager.addOnPageChangeListener(this.pageListener);
    this.actionButton = (TuxButton) findViewById(R.id.d0_);
    TuxButton tuxButton = this.actionButton;
    ViewUtils5.setRootClickListener(tuxButton == null ? null : tuxButton, new ACListenerS127S0100000_8(this, 52));
    LinearLayout linearLayout2 = this.checkBoxLayout;
    // The checkbox row starts with visibility 8 (GONE).
    ViewUtils5.setViewVisibilityAlt(8, linearLayout2 == null ? null : linearLayout2);
  }

  /**
   * Returns true when red dots are enabled and some bean's speaker is a new release whose seen
   * record is absent, expired, or no longer a new release itself. Records are stored under the key
   * prefix plus "tts_red_dot_shown_list_" plus the effect id. For example, with a duration of
   * 86400, a stored value of 1000 and a time of 90000, 87400 < 90000, so the key is erased and
   * true is returned. An empty list gives false.
   */
  public static boolean hasRedDot(List<ReadTextEffectBean> list) {
    if (!FeatureFlags102.isRedDotEnabled()) {
      return false;
    }
    for (ReadTextEffectBean readTextEffectBean : list) {
      if (FeatureFlags102.isNewRelease(readTextEffectBean.mSpeaker.ttsReleaseDate)) {
        Keva keva = SpeakerCenter.keva;
        String effectId = readTextEffectBean.effect.getEffect_id();
        if (FeatureFlags102.isRedDotEnabled()) {
          String key = StringBuilderUtils.release(
              StringBuilderUtils.acquire().append(SpeakerCenter.getKeyPrefix()).append("tts_red_dot_shown_list_")
                  .append(effectId));
          Keva keva2 = SpeakerCenter.keva;
          if (keva2.contains(key)) {
            // Converted to seconds to compare with the stored value and the duration.
            long currentTimeMillis = System.currentTimeMillis() / 1000;
            long j = keva2.getLong(key, -1L);
            // A stored entry older than the red dot period is dropped; a still valid one means "already seen".
            if (FeatureFlags102.redDotDuration() + j < currentTimeMillis) {
              keva2.erase(key);
            } else if (FeatureFlags102.isNewRelease(j)) {
              continue;
            }
          }
          // Reached when the key is absent, was just erased, or holds a fresh value that fails
          // isNewRelease.
          return true;
        }
      }
    }
    return false;
  }

  /**
   * Sets the popup to GONE only if it exists and is not already GONE; a null popupView does
   * nothing.
   */
  public final void hidePopup() {
    View view = this.popupView;
    if (view != null) {
      if (view.getVisibility() != 8) {
        View view2 = this.popupView;
        ViewUtils5.setViewVisibility(8, view2 == null ? null : view2);
      }
    }
  }

  /**
   * Shows string ddd as a toast on the hosting activity. If there is no context or no activity,
   * nothing appears, and a null string becomes an empty message.
   */
  public final void showToast() {
    Context context = getContext();
    if (context != null) {
      Activity activity = TuxDialogHelper.findActivity(context);
      if (activity != null) {
        ToastBuilder7 toastBuilder = new ToastBuilder7(activity);
        Context context2 = getContext();
        String string = context2 == null ? null : context2.getString(R.string.ddd);
        if (string == null) {
          string = "";
        }
        toastBuilder.setMessage(string);
        toastBuilder.show();
      }
    }
  }

  /**
   * Records the popup state before anything else, then hides the popup on ACTION_UP (1) before
   * calling super. Children therefore receive the up event with the popup already GONE, while
   * popupShown keeps the earlier state. Every event is still passed to the superclass.
   */
  @Override // android.view.ViewGroup, android.view.View
  public final boolean dispatchTouchEvent(MotionEvent motionEvent) {
    View view = this.popupView;
    if ((view == null ? null : view).getVisibility() == 0) {
      this.popupShown = true;
    } else {
      View view2 = this.popupView;
      if ((view2 == null ? null : view2).getVisibility() == 8) {
        this.popupShown = false;
      }
    }
    if (motionEvent != null && motionEvent.getAction() == 1) {
      hidePopup();
    }
    return super.dispatchTouchEvent(motionEvent);
  }

  public final View getContentView() {
    return this.viewPager == null ? null : this.viewPager;
  }

  public final int getCurrentItemIndex() {
    return (this.viewPager == null ? null : this.viewPager).getCurrentItem();
  }

  /**
   * Cancels the scope, detaches the recycler finder and removes both the finder's page listener
   * and this view's pageListener from the pager. pageListener is then set to null, so a later
   * detach skips that removal.
   */
  @Override // android.view.View
  public final void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    CoroutineScopeFactory2.cancelScope(this.scope, null);
    PagerRecyclerFinder pagerRecyclerFinder = this.recyclerFinder;
    ViewPager viewPager = this.viewPager;
    if (viewPager == null) {
      viewPager = null;
    }
    pagerRecyclerFinder.detach();
    viewPager.removeOnPageChangeListener(pagerRecyclerFinder.pageListener);
    PageListener pageListener = this.pageListener;
    if (pageListener != null) {
      ViewPager viewPager2 = this.viewPager;
      (viewPager2 == null ? null : viewPager2).removeOnPageChangeListener(pageListener);
    }
    this.pageListener = null;
  }

  /**
   * Aggregated visibility is true only while this view and its ancestors are visible, so the
   * recycler finder tracks the pager just during that time.
   */
  @Override // android.view.View
  public final void onVisibilityAggregated(boolean z) {
    super.onVisibilityAggregated(z);
    this.recyclerFinder.setTracking(this.viewPager == null ? null : this.viewPager, z);
  }

  public final void setCheckBox(boolean z) {
    (this.checkBox == null ? null : this.checkBox).setChecked(z);
  }

  public final void setCheckBoxText(String str) {
    (this.checkBoxText == null ? null : this.checkBoxText)
        .setText(str);
  }

  /**
   * The height is applied in a runnable posted to contentLayout, not at the time of the call.
   */
  public final void setContentLayoutHeight(int i) {
    RelativeLayout relativeLayout = this.contentLayout;
    HandlerHook.viewPost(relativeLayout == null ? null : relativeLayout, new ARunnableS18S0101000_8(i, this, 5));
  }

  public final void setOnCheckBoxChangeListener(
      CompoundButton.OnCheckedChangeListener onCheckedChangeListener) {
    TuxCheckBox tuxCheckBox = this.checkBox;
    ViewUtils5.setCheckedChangeListener(tuxCheckBox != null ? tuxCheckBox : null, onCheckedChangeListener);
  }

  /**
   * The listener goes on inflatedView, the root inflated in the constructor, not on this view.
   */
  public final void setOnParentLayoutListener(View.OnClickListener onClickListener) {
    ViewUtils5.setClickListener(onClickListener, this.inflatedView == null ? null : this.inflatedView);
  }

  /**
   * Takes a View visibility constant: 0 VISIBLE, 4 INVISIBLE or 8 GONE.
   */
  public final void setPlayViewVisible(int i) {
    View view = this.playView;
    ViewUtils5.setViewVisibility(i, view == null ? null : view);
  }

  /**
   * With red dots enabled, the callback is wrapped in a TtsPanelCallbackWrapper bound to this
   * view; otherwise it is stored as given.
   */
  public final void setTTSPanelBeanOpt(TTSPanelCallback tTSPanelCallback) {
    this.panelCallback = FeatureFlags102.isRedDotEnabled() ? new TtsPanelCallbackWrapper(this, tTSPanelCallback) : tTSPanelCallback;
  }
}
