/*
 * Tracks the soft keyboard height from a zero-width popup window whose only content is a blank
 * anchor view. On each global layout, it subtracts the visible frame bottom from the height
 * supplied by keyboardHeightProvider and notifies every listener when that difference changes.
 * onResume posts work onto the activity's content view, and onPause unregisters the layout
 * listener and dismisses the popup.
 */
package app.ui;

import Y.ARunnableS71S0200000_5;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import com.bytedance.bpea.transmit.hook.HandlerHook;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

public final class KeyboardHeightPopup2 extends ScenePopupWindow
    implements ViewTreeObserver.OnGlobalLayoutListener {
  public final Activity activity;
  public final View anchorView;
  public int lastKeyboardHeight;
  public final ArrayList<KeyboardHeightListener3> listeners;
  public final Function0<Integer> keyboardHeightProvider;

  public KeyboardHeightPopup2(
      Activity activity, Function0<Integer> heightProvider) {
    super(activity);
    this.activity = activity;
    this.keyboardHeightProvider = heightProvider;
    this.anchorView = new View(activity);
    // The sentinel -1 ensures the first measured height is reported, unless that height is itself
    // -1.
    this.lastKeyboardHeight = -1;
    this.listeners = new ArrayList<>();
    this.setContentView(this.anchorView);
    this.setSoftInputMode(21);
    this.setInputMethodMode(1);
    this.setWidth(0);
    this.setHeight(-1);
    this.setWindowLayoutType(1003);
  }

  public final void addListener(KeyboardHeightListener3 keyboardHeightListener) {
    // Appends without a duplicate check, so a listener added twice is notified twice.
    this.listeners.add(keyboardHeightListener);
  }

  @Override
  public final void onGlobalLayout() {
    Rect rect = new Rect();
    this.anchorView.getWindowVisibleDisplayFrame(rect);
    int height = ((Number) this.keyboardHeightProvider.invoke()).intValue();
    // For example, a provider height of 2400 and a visible bottom of 1500 give 900 with isOpened
    // true, while a bottom of 2400 gives 0 and closed.
    int bottom = height - rect.bottom;
    boolean isOpened = bottom > 0;

    if (bottom != this.lastKeyboardHeight) {
      int finalBottom = bottom;
      for (KeyboardHeightListener3 listener : this.listeners) {
        listener.onKeyboardHeightChanged(finalBottom, isOpened);
      }
    }
    this.lastKeyboardHeight = bottom;
  }

  public final void onPause() {
    ViewUtils5.removeOnGlobalLayoutListener(getContentView().getViewTreeObserver(), this);
    dismiss();
  }

  public final void onResume() {
    View contentView = this.activity.findViewById(android.R.id.content);
    if (contentView != null) {
      HandlerHook.viewPost(contentView, new ARunnableS71S0200000_5(contentView, this, 56));
    }
  }
}
