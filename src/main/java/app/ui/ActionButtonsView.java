/*
 * Builds a fixed-height bottom row holding a two-line text column, a submit button and a delete
 * button, and forwards each button's click to a Kotlin callback supplied by the caller. createView
 * assembles the row once, attaches it to this panel and also returns it. The click handlers read
 * the callback fields only when a click happens, so the callbacks can be set before or after
 * createView. A null callback makes that click do nothing.
 */
package app.ui;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionButtonsView extends AnimatedPanelLayout {
    public Function0<Unit> acceptCallback;
    public Function0<Unit> deleteCallback;

    public ActionButtonsView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
    }

    @Override
    public final View createView() {
        // The container is added to this panel at the end as well as returned, so calling
        // createView a second time would stack a second row.
        RelativeLayout container = new RelativeLayout(getContext());
        ViewUtils5.setFrameLayoutParams(container, new FrameLayout.LayoutParams(-1, DimenUtils2.toPx(DpConverter2.toDp(66))));
        RtlUtils4.setPaddingRelative(container,
                DimenUtils2.toPx(DpConverter2.toDp(16)),
                DimenUtils2.toPx(DpConverter2.toDp(16)),
                DimenUtils2.toPx(DpConverter2.toDp(16)),
                DimenUtils2.toPx(DpConverter2.toDp(16)),
                16);

        LinearLayout textContainer = new LinearLayout(getContext());
        RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(-1, -2);
        // MATCH_PARENT (-1) by WRAP_CONTENT (-2), and rule 15 is CENTER_VERTICAL.
        textParams.addRule(15);
        // START_OF the submit button: RelativeLayout resolves sibling ids at layout time, so this
        // rule can name a button created further down. The text column stops short of the buttons
        // only while that button keeps the id rgy.
        textParams.addRule(16, R.id.rgy);
        ViewUtils5.setRelativeLayoutParams(textContainer, textParams);
        textContainer.setOrientation(LinearLayout.VERTICAL);
        // Unlike the second line, this line gets no text here; only its font, colour and
        // single-line ellipsizing are fixed.
        TuxTextView message = new TuxTextView(getContext(), null, 6, 0);
        message.setId(R.id.rh0);
        ViewUtils5.setLinearLayoutParams(message, new LinearLayout.LayoutParams(-2, -2));
        message.setTuxFont(42);
        message.setTextColorRes(R.attr.a0r);
        message.setMaxLines(1);
        message.setEllipsize(TextUtils.TruncateAt.END);
        textContainer.addView(message);
        TuxTextView reassure = new TuxTextView(getContext(), null, 6, 0);
        reassure.setId(R.id.rh0);
        ViewUtils5.setLinearLayoutParams(reassure, new LinearLayout.LayoutParams(-2, -2));
        reassure.setTuxFont(81);
        reassure.setTextColorRes(R.attr.a0r);
        reassure.setText(reassure.getContext().getString(R.string.rx8));
        reassure.setMaxLines(1);
        reassure.setEllipsize(TextUtils.TruncateAt.END);
        textContainer.addView(reassure);
        container.addView(textContainer);

        TuxButton submit = new TuxButton(getContext(), null, 6, 0);
        submit.setId(R.id.rgy);
        // The width is fixed from 80 through the same dimension helpers. The button is vertically
        // centred and sits at the start side of the delete button, with an end margin that leaves
        // a gap between the two.
        RelativeLayout.LayoutParams submitParams = new RelativeLayout.LayoutParams(DimenUtils2.toPx(DpConverter2.toDp(80)), -2);
        submitParams.addRule(15);
        submitParams.addRule(16, R.id.rgx);
        submitParams.setMarginEnd(DimenUtils2.toPx(DpConverter2.toDp(8)));
        ViewUtils5.setButtonLayoutParams(submit, submitParams);
        submit.setText(submit.getContext().getString(R.string.g62));
        submit.setButtonSize(1);
        submit.setButtonVariant(1);
        submit.setTuxFont(52);
        submit.setOnClickListener(v -> {
            if (acceptCallback != null) {
                acceptCallback.invoke();
            }
        });
        container.addView(submit);

        TuxButton delete = new TuxButton(getContext(), null, 6, 0);
        delete.setId(R.id.rgx);
        RelativeLayout.LayoutParams deleteParams = new RelativeLayout.LayoutParams(DimenUtils2.toPx(DpConverter2.toDp(80)), -2);
        // ALIGN_PARENT_END (21) pins the delete button to the end edge. The submit button and the
        // text column are chained toward the start from it.
        deleteParams.addRule(21);
        deleteParams.addRule(15);
        ViewUtils5.setButtonLayoutParams(delete, deleteParams);
        delete.setButtonSize(1);
        delete.setButtonVariant(0);
        delete.setTuxFont(52);
        delete.setText(delete.getContext().getString(R.string.ayk));
        delete.setOnClickListener(v -> {
            if (deleteCallback != null) {
                deleteCallback.invoke();
            }
        });
        container.addView(delete);
        addView(container);
        return container;
    }

    public final void setAcceptCallback(Function0<Unit> function0) {
        acceptCallback = function0;
    }

    public final void setDeleteCallback(Function0<Unit> function0) {
        deleteCallback = function0;
    }
}
