/*
 * A Runnable that carries a tag, a target object and a boolean, whose run() switches on the tag to
 * one of three static bodies. Tags 0 and 1 focus a view and show the soft keyboard, using
 * KeyboardUtils5.forceShowKeyboard when the boolean is set and the InputMethodManager otherwise.
 * Tag 2 reuses the boolean as the in-progress value and passes it to every purchase listener of a
 * payment service. Each body opens and closes a TraceSection and drops throwables that
 * ExceptionFilter calls ignorable.
 */
package Y;

import app.ui.KeyboardUtils5;
import app.ui.PurchaseEventCallback;
import app.ui.TakoInputView;
import app.ui.TraceSection;
import app.ui.ExceptionFilter;
import app.ui.ViewUtils5;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.ss.android.ugc.aweme.series.payment.serviceimpl.SeriesPaymentServiceImpl;

import java.util.Iterator;
import java.util.Set;

public class ARunnableS32S0110000_19 implements Runnable {
   public final int tag;
   public Object target;
   /**
    * For tags 0 and 1 this picks the forced keyboard path. For tag 2 it carries the value passed
    * to the listeners.
    */
   public boolean useFallback;

   // Dispatches to the body selected by tag.
   @Override
   public final void run() {
      // There is no default branch, so any tag other than 0, 1 or 2 does nothing.
      switch (this.tag) {
         case 0:
            showKeyboard(this);
            break;
         case 1:
            showSoftKeyboard(this);
            break;
         case 2:
            dispatchPurchaseInProgressChange(this);
      }
   }

   @Override
   public String toString() {
      return this.tag + "_" + super.toString();
   }

   public ARunnableS32S0110000_19(Object target, boolean useFallback, int type) {
      this.tag = type;
      this.target = target;
      this.useFallback = useFallback;
   }

   public static final void showKeyboard(ARunnableS32S0110000_19 runnable) {
      TraceSection.begin("TakoKeyboardUtil@2a09.showKeyboard$1$1");

      try {
         ((View)runnable.target).requestFocus();
         Object service;
         // Focus is requested before either path, so the keyboard attaches to this view.
         if (runnable.useFallback) {
            KeyboardUtils5.forceShowKeyboard((View)runnable.target);
         } else {
            service = ViewUtils5.getSystemService(((View)runnable.target).getContext(), "input_method");
            // The instanceof test also rejects a null service, which leaves the keyboard hidden.
            if (service instanceof InputMethodManager) {
               InputMethodManager manager = (InputMethodManager)service;
               if (manager != null) {
                  // Flag value 1 is InputMethodManager.SHOW_IMPLICIT.
                  manager.showSoftInput((View)runnable.target, 1);
               }
            }
         }
      } catch (Throwable e) {
         if (!ExceptionFilter.isIgnorable(e)) {
            throw e;
         }
      }

      TraceSection.end("TakoKeyboardUtil@2a09.showKeyboard$1$1");
   }

   public static final void showSoftKeyboard(ARunnableS32S0110000_19 runnable) {
      TraceSection.begin("TakoInputView@807b.showSoftKeyboard$1");

      try {
         ((TakoInputView)runnable.target).getInputView().requestFocus();
         if (runnable.useFallback) {
            KeyboardUtils5.forceShowKeyboard((TakoInputView)runnable.target);
         } else {
            // A null manager from getImm() skips showing the keyboard, but focus has already moved
            // to the input view.
            InputMethodManager manager = ((TakoInputView)runnable.target).getImm();
            if (manager != null) {
               manager.showSoftInput(((TakoInputView)runnable.target).getInputView(), 1);
            }
         }
      } catch (Throwable e) {
         if (!ExceptionFilter.isIgnorable(e)) {
            throw e;
         }
      }

      TraceSection.end("TakoInputView@807b.showSoftKeyboard$1");
   }

   public static final void dispatchPurchaseInProgressChange(ARunnableS32S0110000_19 runnable) {
      TraceSection.begin("SeriesPaymentServiceImpl@a944.dispatchPurchaseInProgressChange$1");

      try {
         Set<PurchaseEventCallback> listeners = ((SeriesPaymentServiceImpl)runnable.target).listeners;
         boolean inProgress = runnable.useFallback;
         // Listeners are notified in the set's iteration order. If a listener throws an ignorable
         // throwable, the remaining listeners are not called.
         Iterator<PurchaseEventCallback> iterator = listeners.iterator();

         while (iterator.hasNext()) {
            iterator.next().onLoadingChanged(inProgress);
         }
      } catch (Throwable e) {
         if (!ExceptionFilter.isIgnorable(e)) {
            throw e;
         }
      }

      TraceSection.end("SeriesPaymentServiceImpl@a944.dispatchPurchaseInProgressChange$1");
   }
}
