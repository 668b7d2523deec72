/*
 * Static keyboard helpers for hiding the keyboard, checking whether it is visible, focusing an
 * edit field and showing the keyboard, and watching keyboard changes on a window. Visibility is
 * read from the root window insets. On API 29 and above, both the listener setup and the show path
 * use window-insets machinery. On older versions, the window falls back to resize mode with a
 * layout observer, and the show request is posted after a delay.
 */
package app.ui;

import runnable.ShowKeyboardRunnable;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.pumbaa.utility.method_id.MethodIDManager;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import compat.ViewTouchHelper;

public final class KeyboardUtils3 {
   public static final int $stable = 0;

   /**
    * The input method manager path runs only when the view's context resolves to an Activity that
    * has a focused view, because that view's window token is needed. Otherwise the keyboard is
    * hidden through the view's insets helper, if it has one.
    */
   public static final void hideKeyboard(View var0) {
      Activity var1 = ActivityResolver2.findActivity(var0.getContext());
      if (var1 != null) {
         View var3 = var1.getCurrentFocus();
         if (var3 != null) {
            Object var2 = ViewUtils5.getSystemService(var0.getContext(), "input_method");
            ((InputMethodManager)var2).hideSoftInputFromWindow(var3.getWindowToken(), 2);
            return;
         }
      }

      AnimationStateListener var4 = ViewTouchHelper.getInsetsHelper(var0);
      if (var4 != null) {
         // 8 is the IME insets type
         var4.controller.hide(8);
      }

   }

   /**
    * Returns false when the root insets are null, as well as when the IME type is not visible.
    */
   public static final boolean isKeyboardShown(View var0) {
      WindowInsetsData var1 = InsetsUtils.getRootInsets(var0);
      boolean var2;
      if (var1 != null && var1.isVisible(8)) {
         var2 = true;
      } else {
         var2 = false;
      }

      return var2;
   }

   /**
    * var2 is the visibility callback and var3 the progress callback. Note that
    * KeyboardLayoutListener2 takes them in the opposite order, with progress first.
    */
   public static final void addKeyboardListener(Window var0, View var1, Function1 var2, Function2 var3) {
      boolean var6 = MethodIDManager.LJI(202095);
      if (Build.VERSION.SDK_INT >= 29) {
         // These holders are shared between the layout observer and the insets callback, so both
         // read and write the same bottom offset and animation flag.
         IntHolder var7 = new IntHolder();
         BooleanHolder var8 = new BooleanHolder();
         KeyboardLayoutListener3 var5 = new KeyboardLayoutListener3(var0, var8, var7, var1, 1);
         ViewUtils5.addObserverListener(var0.getDecorView().getViewTreeObserver(), var5);
         // SOFT_INPUT_ADJUST_NOTHING; insets are handled by the animation callback
         var0.setSoftInputMode(48);
         ViewTouchHelper.setOnApplyWindowInsetsListener(var0.getDecorView(), new KeyboardLayoutListener2(var8, new ValueBox<AlphaHolder2>(), var0, var7, var1, var3, var2));
      } else {
         // SOFT_INPUT_ADJUST_RESIZE
         var0.setSoftInputMode(16);
         KeyboardLayoutListener3 var4 = new KeyboardLayoutListener3(new BooleanHolder(), var0, var3, var2, 0);
         ViewUtils5.addObserverListener(var0.getDecorView().getViewTreeObserver(), var4);
      }

      // MethodIDManager.LJ is called only when the LJI check at the start returned true.
      if (var6) {
         MethodIDManager.LJ();
      }
   }

   /**
    * The view is made focusable before requestFocus, because requestFocus has no effect on a view
    * that cannot take focus.
    */
   public static final void focusAndShowKeyboard(BubbleEditText var0) {
      var0.setFocusable(true);
      var0.setFocusableInTouchMode(true);
      var0.requestFocus();
      if (Build.VERSION.SDK_INT >= 29) {
         AnimationStateListener var1 = ViewTouchHelper.getInsetsHelper(var0);
         if (var1 != null) {
            var1.controller.show(8);
         }

      } else {
         // Before API 29, the show request is posted to the view with a 300 delay rather than run
         // immediately.
         HandlerHook.viewPostDelay(var0, new ShowKeyboardRunnable(var0, 7), 300L);
      }
   }
}
