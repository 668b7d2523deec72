/*
 * Strips the top system-bar inset from the insets passed down the view tree and keeps left, right
 * and bottom unchanged. It also requests focus for the view when the keyboard is not taller than
 * the system-bar bottom. The single INSTANCE holds no state, so one object can serve any number of
 * views.
 */
package app.ui;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.bytedance.bpea.transmit.hook.HandlerHook;

public final class ImeInsetsListener implements OnApplyWindowInsetsListener {
    public static final ImeInsetsListener INSTANCE = new ImeInsetsListener();

    @Override // androidx.core.view.OnApplyWindowInsetsListener
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        // Type 7 is the system bars, type 8 the IME.
        Insets insets = windowInsetsCompat.getInsets(7);
        WindowInsetsCompat.Builder windowInsetsBuilder = new WindowInsetsCompat.Builder(windowInsetsCompat);
        windowInsetsBuilder.setInsets(7, Insets.of(insets.left, 0, insets.right, insets.bottom));
        WindowInsetsCompat build = windowInsetsBuilder.build();
        // True when the keyboard is hidden or its bottom inset does not exceed the bars', e.g. IME
        // 0 against bars 48; the focus request is then handed to HandlerHook.viewPost with the
        // view.
        if (windowInsetsCompat.getInsets(8).bottom <= insets.bottom) {
            final View view2 = view;
            HandlerHook.viewPost(view2, new Runnable() {
                @Override // java.lang.Runnable
                public final void run() {
                    view2.requestFocus();
                }
            });
        }
        return build;
    }
}
