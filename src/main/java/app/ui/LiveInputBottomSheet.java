/*
 * A bottom-sheet dialog for entering live text of up to 200 characters. It is built with an
 * initial text and a callback. onCreate inflates the layout, finds the close and send buttons, the
 * input field and the counter, and binds one shared click listener to both buttons. show passes
 * the display step through ApiCallInterceptor, then focuses the input and asks for the soft
 * keyboard. The counter is kept current by a TextWatcherDispatcher on the input.
 */
package app.ui;

import Y.ACListenerS125S0100000_6;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.bytedance.android.live.design.view.icon.LiveIconView;
import com.ss.android.ugc.tiktok.lite.R;

public final class LiveInputBottomSheet extends SharePanelController5 {
    public final Context context;
    public final TextSubmitCallback callback;
    public final String initialText;

    public SearchEditText inputEditText;
    public LiveIconView closeButton;
    public LoadingIconButton sendButton;
    public ScalableTextView2 countText;
    public final ACListenerS125S0100000_6 clickListener;

    @Override
    public final void onCreate(Bundle bundle) {
        // The window flag is added before super.onCreate. Any exception from that step is
        // swallowed, so creation always goes on.
        try {
            Window window = getWindow();
            if (window != null) {
                window.addFlags(Integer.MIN_VALUE);
            }
        } catch (Exception e) {
        }

        super.onCreate(bundle);
        setContentView(R.layout.g_w);

        Window window = getWindow();
        if (window != null) {
            window.setStatusBarColor(Color.TRANSPARENT);
        }

        this.closeButton = (LiveIconView) findViewById(R.id.jk7);
        this.inputEditText = (SearchEditText) findViewById(R.id.p9q);
        this.countText = (ScalableTextView2) findViewById(R.id.ekh);
        this.sendButton = (LoadingIconButton) findViewById(R.id.cds);

        // Each view lookup may return null, so every use below is guarded. A layout that lacks a
        // view just leaves that feature inactive.
        if (closeButton != null) {
            ViewUtils5.bindIconClickListener(closeButton, clickListener);
        }
        if (sendButton != null) {
            ViewUtils5.bindButtonClickListener(sendButton, clickListener);
        }

        // The send button starts disabled and not clickable, even when initial text is supplied.
        if (sendButton != null) {
            sendButton.setEnabled(false);
            sendButton.setClickable(false);
        }

        // A non-empty initial text fills the field and sets the counter to its length. For
        // example, "hello" shows "5/200". Empty or null text shows "0/200".
        if (!TextUtils.isEmpty(initialText)) {
            if (inputEditText != null) {
                inputEditText.setText(initialText);
            }
            if (countText != null) {
                countText.setText(StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                        .append(initialText != null ? Integer.valueOf(initialText.length()) : null)
                        .append("/200")));
            }
        } else {
            if (countText != null) {
                countText.setText("0/200");
            }
        }

        if (inputEditText != null) {
            inputEditText.addTextChangedListener(new TextWatcherDispatcher(this, 14));
        }
    }

    @Override
    public final void show() {
        // The token, the void "()V" signature and the 300000 code are passed unchanged to
        // beforeCall and afterCall. The final flag of afterCall records whether super.show()
        // actually ran.
        HookToken token = new HookToken("dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yefFGJAl+D9WsFf6+Rmj2S6u5lIjkdBr5XcQqLJC+EbIcHEGXcBYnIhEK8c+Yt/9cdo=", null);
        ApiCallInterceptor interceptor = new ApiCallInterceptor();
        Object[] args = new Object[0];
        HookInfo hookInfo = new HookInfo(false, "()V", token);
        // The dialog is only shown when the interceptor does not take over the call.
        if (interceptor.beforeCall(300000, "com/google/android/material/bottomsheet/BottomSheetDialog", "show", this, args, "void", hookInfo).intercepted) {
            interceptor.afterCall(300000, "com/google/android/material/bottomsheet/BottomSheetDialog", "show", null, args, this, hookInfo, false);
        } else {
            super.show();
            interceptor.afterCall(300000, "com/google/android/material/bottomsheet/BottomSheetDialog", "show", null, args, this, hookInfo, true);
        }

        // Focus and the keyboard request run even when the interceptor skipped the show. The
        // keyboard is requested only if the context's input method service is an
        // InputMethodManager.
        View editText = this.inputEditText;
        if (editText != null) {
            editText.setFocusable(true);
            editText.setFocusableInTouchMode(true);
            editText.requestFocus();

            Object inputService = ViewUtils5.getSystemService(this.context, "input_method");
            if (inputService instanceof InputMethodManager) {
                InputMethodManager imm = (InputMethodManager) inputService;
                if (imm != null) {
                    imm.showSoftInput(editText, 2);
                }
            }
        }
    }

    public LiveInputBottomSheet(Context context, TextSubmitHandler callback, String initialText) {
        super(context, R.style.air);
        this.context = context;
        this.callback = callback;
        this.initialText = initialText;

        // One listener, built with this dialog and 380, serves both the close and send buttons.
        this.clickListener = new ACListenerS125S0100000_6(this, 380);
    }
}
