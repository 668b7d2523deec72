/*
 * Packs the arguments of one of two deferred text-limit updates into a Runnable, and run() picks
 * the update from switching_field: 0 for the plain text handler, 1 for the effect text handler.
 * Both updates compute a maximum character count in the handler's focusedIndex. When the count is
 * not positive and mode f$1 is 1, they show a toast and stop. Mode 2 forces the count to 9999.
 * Otherwise the result is pushed to the handler's TextInputWidget if one is attached, and each
 * update closes its TraceSection on both return paths.
 */
package Y;

import X.TextInputHandler2;
import X.EffectTextHandler;
import X.PlainTextHandler;
import X.TextInputWidget;
import X.ToastView;
import X.TraceSection;

import android.text.TextUtils;
import android.view.ContextThemeWrapper;

import com.ss.android.ugc.tiktok.lite.R;

public class ARunnableS8S1201000_32 implements Runnable {
    /**
     * Selects which update run() performs; any value other than 0 or 1 makes run() do nothing.
     */
    public final int switching_field;
    public Object f$0;
    public int f$1;
    public Object f$2;
    public String f$3;

    /**
     * The first int becomes the mode f$1 and the last becomes switching_field, so callers must
     * keep this order, and f$0 must match the handler type the chosen update casts to.
     */
    public ARunnableS8S1201000_32(int i, Object obj, Object obj2, String str, int i2) {
        this.switching_field = i2;
        this.f$0 = obj;
        this.f$1 = i;
        this.f$2 = obj2;
        this.f$3 = str;
    }

    public static final void showArText$lambda$1$1(ARunnableS8S1201000_32 aRunnableS8S1201000_32) {
        TextInputHandler2 pt = (PlainTextHandler) aRunnableS8S1201000_32.f$0;
        int i = aRunnableS8S1201000_32.f$1;
        Integer num = (Integer) aRunnableS8S1201000_32.f$2;
        String str = aRunnableS8S1201000_32.f$3;
        pt.getClass();
        TraceSection.begin("ARTextModule@7492.lambda$showText$1$1L");
        // textLength holds the handler's current limit, not the length of any string.
        int textLength = pt.focusedIndex;
        if (textLength <= 0) {
            // Mode 1 with no positive limit shows a toast and returns early, leaving the widget
            // untouched.
            if (i == 1) {
                ContextThemeWrapper wrapper = pt.activity;
                String string = wrapper.getResources().getString(R.string.qvi);
                ToastView.INSTANCE.getClass();
                new ToastView(wrapper, string, 0, 3).show();
                TraceSection.end("ARTextModule@7492.lambda$showText$1$1L");
                return;
            } else if (textLength == -1) {
                // A limit of -1 is the only non-positive value replaced here: it becomes the
                // offset num plus the length of str, so num 5 and str "abc" give 8; other
                // non-positive values pass through unchanged.
                pt.focusedIndex = num.intValue() + str.length();
            }
        }
        // Mode 2 overrides any computed limit with 9999; it comes after the -1 adjustment, so it
        // always wins.
        if (i == 2) {
            pt.focusedIndex = 9999;
        }
        TextInputWidget textInputWidget = pt.view;
        // The widget may be absent; the limit stays stored on the handler either way.
        if (textInputWidget != null) {
            textInputWidget.setMaxTextCount(pt.focusedIndex);
        }
        TraceSection.end("ARTextModule@7492.lambda$showText$1$1L");
    }

    public static final void showBubbleText$lambda$1$1(ARunnableS8S1201000_32 aRunnableS8S1201000_32) {
        TextInputHandler2 effectTextHandler = (EffectTextHandler) aRunnableS8S1201000_32.f$0;
        Integer num = (Integer) aRunnableS8S1201000_32.f$2;
        int i = aRunnableS8S1201000_32.f$1;
        String str = aRunnableS8S1201000_32.f$3;
        effectTextHandler.getClass();
        TraceSection.begin("BubbleTextModule@cca5.lambda$showText$1$1L");
        // Unlike the plain-text update, the limit is first reset from num, discarding any previous
        // value on the handler.
        effectTextHandler.focusedIndex = num.intValue();
        // Mode 1 with num at or below zero shows the same toast and returns before str is added.
        if (effectTextHandler.focusedIndex <= 0 && i == 1) {
            ContextThemeWrapper wrapper = effectTextHandler.activity;
            String string = wrapper.getResources().getString(R.string.qvi);
            ToastView.INSTANCE.getClass();
            new ToastView(wrapper, string, 0, 3).show();
            TraceSection.end("BubbleTextModule@cca5.lambda$showText$1$1L");
            return;
        }
        // A non-empty str extends the limit by its length, so num 10 and str "hello" give 15;
        // TextUtils.isEmpty treats null as empty, so a null str adds nothing.
        if (!TextUtils.isEmpty(str)) {
            effectTextHandler.focusedIndex = str.length() + effectTextHandler.focusedIndex;
        }
        if (i == 2) {
            effectTextHandler.focusedIndex = 9999;
        }
        TextInputWidget textInputWidget = effectTextHandler.view;
        if (textInputWidget != null) {
            textInputWidget.setMaxTextCount(effectTextHandler.focusedIndex);
        }
        TraceSection.end("BubbleTextModule@cca5.lambda$showText$1$1L");
    }

    @Override
    public final void run() {
        switch (this.switching_field) {
            case 0:
                showArText$lambda$1$1(this);
                return;
            case 1:
                showBubbleText$lambda$1$1(this);
                return;
            default:
                return;
        }
    }

    @Override
    public String toString() {
        // Prefixes the default Object description with the mode, so the chosen path shows when the
        // runnable is printed.
        return this.switching_field + "_" + super.toString();
    }
}
