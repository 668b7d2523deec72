/*
 * Handles the first focus change on the input field of one of two emoji input dialog fragments,
 * chosen by caseIndex. Each handler posts a delayed ViewRunnable on the view, unregisters the
 * focus listener from the input so later changes are ignored, and sets focusHandled. The
 * gained-or-lost flag is never read.
 */
package app.ui;

import Y.ViewRunnable;

import android.view.View;

import com.bytedance.android.livesdk.pgcsubspaceeditor.PGCSubEmojiInputDialogFragment;
import com.bytedance.android.livesdk.subcription.subspaceeditor.SubEmojiInputDialogFragment;
import com.bytedance.bpea.transmit.hook.HandlerHook;

public class FocusChangeListener13 implements View.OnFocusChangeListener {
    public Object target;
    // Selects which of the handlers below onFocusChange runs.
    public final int caseIndex;

    public FocusChangeListener13(Object obj, int i) {
        caseIndex = i;
        target = obj;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View it, boolean z) {
        switch (caseIndex) {
            case 0: {
                onFocusChange$0((FocusChangeListener13) this, it, z);
                break;
            }
            case 1: {
                onFocusChange$1((FocusChangeListener13) this, it, z);
                break;
            }
        }
    }

    public static final void onFocusChange$0(FocusChangeListener13 listener, View view, boolean z) {
        // The runnable wraps this listener rather than the fragment, with code 38 and a delay
        // argument of 100L. It is posted before the listener is removed.
        HandlerHook.viewPostDelay(view, new ViewRunnable(listener, 38), 100L);
        ((PGCSubEmojiInputDialogFragment) listener.target).inputEditText.setOnFocusChangeListener(null);
        ((PGCSubEmojiInputDialogFragment) listener.target).focusHandled = true;
    }

    public static final void onFocusChange$1(FocusChangeListener13 listener, View view, boolean z) {
        // Same sequence as case 0, using code 39 and the other fragment type.
        HandlerHook.viewPostDelay(view, new ViewRunnable(listener, 39), 100L);
        ((SubEmojiInputDialogFragment) listener.target).inputEditText.setOnFocusChangeListener(null);
        ((SubEmojiInputDialogFragment) listener.target).focusHandled = true;
    }
}
