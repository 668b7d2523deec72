/*
 * Runs once after the prompt text view is laid out. If the view's second line is cut off, it
 * replaces the text with a quoted prefix ending in "..." and makes the view clickable with the
 * full prompt.
 */
package app.ui;

import lambdas.MergedClickListener;

import android.content.Context;
import android.text.Layout;
import android.view.ViewTreeObserver;

import com.ss.android.ugc.aweme.im.sticker.impl.aimoji.sheet.AiMojiDetailSheetFragment;

import java.util.Arrays;

import kotlin.text.a0;

public final class EllipsizeTextLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final AiMojiDetailSheetFragment fragment;
    public final String prompt;
    public final Context context;

    public EllipsizeTextLayoutListener(Context context, AiMojiDetailSheetFragment aiMojiDetailSheetFragment, String str) {
        this.fragment = aiMojiDetailSheetFragment;
        this.prompt = str;
        this.context = context;
    }

    @Override
    public final void onGlobalLayout() {
        // The listener removes itself first, so later layouts do not cut the already shortened
        // text a second time.
        ViewUtils5.removeGlobalLayoutListener(this.fragment.getPromptTextView().getViewTreeObserver(), this);
        Layout layout = this.fragment.getPromptTextView().getLayout();
        // With no layout yet, the text is left unchanged and the listener stays removed.
        if (layout == null) {
            return;
        }
        // Cut the prompt where the second line is ellipsized and wrap it in quotes.
        if (layout.getEllipsisCount(1) > 0) {
            int ellipsisStart = layout.getEllipsisStart(1) + layout.getLineStart(1);
            String trimmed = a0.LJJZZI(this.prompt.substring(0, ellipsisStart - 2)).toString();
            this.fragment.getPromptTextView().setText(ViewUtils5.formatText("\"%s...\"", Arrays.copyOf(new Object[]{trimmed}, 1)));
            // The click listener gets the full prompt, not the shortened text.
            ViewUtils5.setClickListener(this.fragment.getPromptTextView(), new MergedClickListener(this.context, this.fragment, this.prompt, 4));
        }
    }
}
