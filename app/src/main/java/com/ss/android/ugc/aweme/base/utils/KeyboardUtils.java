package com.ss.android.ugc.aweme.base.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/** Shows and hides the soft keyboard for a view. A null view is ignored. */
public final class KeyboardUtils {
    private KeyboardUtils() {
    }

    private static InputMethodManager manager(Context context) {
        return context != null ? (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE) : null;
    }

    public static void showKeyboard(Context context, View view) {
        InputMethodManager imm = manager(context);
        if (imm != null && view != null) {
            view.requestFocus();
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void showKeyboard(View view) {
        if (view != null) {
            showKeyboard(view.getContext(), view);
        }
    }

    public static void openKeyboard(View view) {
        showKeyboard(view);
    }

    public static void hideKeyboard(Context context, View view) {
        InputMethodManager imm = manager(context);
        if (imm != null && view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void hideKeyboard(View view) {
        if (view != null) {
            hideKeyboard(view.getContext(), view);
        }
    }

    public static void hideSoftInput(View view) {
        hideKeyboard(view);
    }
}
