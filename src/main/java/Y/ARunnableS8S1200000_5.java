/*
 * Runs one of two deferred text-view tasks chosen by kind. Kind 0 measures a suggestion title with
 * the cell title's paint and sets a TuxTextView to one or two lines, depending on whether the text
 * fits. Kind 1 fills a search field with text, focuses it, moves the cursor to the end, and shows
 * the keyboard when the fragment has a context. Both run between TraceLogger markers with the
 * ExceptionFilter rethrow rule.
 */
package Y;

import app.ui.ExceptionFilter;
import app.ui.SearchEditText;
import app.ui.TraceLogger;

import android.content.Context;
import android.graphics.Paint;
import android.widget.TextView;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.ecommerce.base.address.associate.AddressAssociateFragment;
import com.ss.android.ugc.aweme.tako.botpage.components.sug.TakoContainerSugItemCell;
import com.ss.android.ugc.tools.utils.KeyboardUtils;

public class ARunnableS8S1200000_5 implements Runnable {
    public final int kind;
    /**
     * A TuxTextView for kind 0 and a SearchEditText for kind 1.
     */
    public Object target;
    public String text;
    /**
     * A TakoContainerSugItemCell for kind 0, whose title view supplies the paint, and an
     * AddressAssociateFragment for kind 1.
     */
    public Object owner;

    public ARunnableS8S1200000_5(Object target, String text, Object owner, int kind) {
        this.kind = kind;
        this.target = target;
        this.text = text;
        this.owner = owner;
    }

    public static final void runFitTextLines(ARunnableS8S1200000_5 runnable) {
        TraceLogger.begin("TakoContainerSugItemCell@3505.onBindItemView$1$1");
        try {
            runnable.fitTextLines();
        } catch (Throwable th) {
            if (!ExceptionFilter.isHandled(th)) {
                throw th;
            }
        }
        TraceLogger.end("TakoContainerSugItemCell@3505.onBindItemView$1$1");
    }

    public static final void runSetEditViewTextAndFocus(ARunnableS8S1200000_5 runnable) {
        TraceLogger.begin("AddressAssociateFragment@4c2b.setEditViewTextAndFocus$1$1");
        try {
            ((SearchEditText) runnable.target).setText(runnable.text);
            ((SearchEditText) runnable.target).requestFocus();
            ((SearchEditText) runnable.target).setSelection(runnable.text.length());
            // The selection at text.length() puts the cursor after the last character of the new
            // content; a null text fails at that call.
            Context context = ((AddressAssociateFragment) runnable.owner).getContext();
            // When the fragment has no context, the keyboard call is skipped and the field stays
            // focused without the keyboard.
            if (context != null) {
                KeyboardUtils.LIZIZ(context, (SearchEditText) runnable.target);
            }
        } catch (Throwable th) {
            if (!ExceptionFilter.isHandled(th)) {
                throw th;
            }
        }
        TraceLogger.end("AddressAssociateFragment@4c2b.setEditViewTextAndFocus$1$1");
    }

    public final void fitTextLines() {
        // A view with no parent is left untouched.
        if (((TuxTextView) this.target).getParent() != null) {
            TextView textView = ((TakoContainerSugItemCell) this.owner).titleView;
            Paint paint;
            float textWidth;
            // If the title view or its paint is missing, the width counts as 0, which always fits
            // and yields one line.
            if (textView != null && (paint = textView.getPaint()) != null) {
                String content = this.text;
                textWidth = paint.measureText(content, 0, content.length());
            } else {
                textWidth = 0.0f;
            }
            // One line when the text fits the width inside the padding, otherwise two
            int lines;
            // E.g. a width of 300 with 16 of padding on each side leaves 268, so a 250 measurement
            // gives one line and a 280 measurement gives two.
            if (textWidth <= ((TuxTextView) this.target).getWidth() - ((TuxTextView) this.target).getPaddingStart() - ((TuxTextView) this.target).getPaddingEnd()) {
                lines = 1;
            } else {
                lines = 2;
            }
            ((TuxTextView) this.target).setMaxLines(lines);
            ((TuxTextView) this.target).setLines(lines);
        }
    }

    @Override
    public final void run() {
        // Kinds other than 0 and 1 do nothing.
        switch (this.kind) {
            case 0:
                runFitTextLines(this);
                return;
            case 1:
                runSetEditViewTextAndFocus(this);
                return;
            default:
                return;
        }
    }

    @Override
    public String toString() {
        return this.kind + "_" + super.toString();
    }
}
