/*
 * Text count listener for a second-level questionnaire input cell. On each text change it writes
 * the count into the cell's count view and restyles the cell. It then passes the new text to the
 * item's onInputChanged callback, but only when both the item and the callback exist. On a limit
 * change it writes the count too: up to 200 characters it restyles normally, and above 200 it
 * applies an over-limit look. That look uses a themed count colour, shows the icon and the label,
 * and gives the input field a rounded, stroked background.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.tako.botpage.cards.questionnaire.second.TakoSecondLevelQuestionnaireInputItemCell;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * TextCountListener that updates the character count, restyles the views,
 * and forwards input to the item via the onInputChanged callback.
 */
public final class QuestionnaireInputTextWatcher implements TextCountListener {

    public final TakoSecondLevelQuestionnaireInputItemCell cell;

    public QuestionnaireInputTextWatcher(TakoSecondLevelQuestionnaireInputItemCell cell) {
        this.cell = cell;
    }

    @Override
    public final void onTextChanged(int i, CharSequence text) {
        // A null count view only skips the count text; restyling and the callback still run.
        TextView textView = cell.countView;
        if (textView != null) {
            textView.setText(String.valueOf(i));
        }
        cell.styleViews();
        SecondLevelQuestionnaireInputItem item = (SecondLevelQuestionnaireInputItem) cell.getItem();
        if (item != null) {
            Function1<String, Unit> onInputChanged = item.onInputChanged;
            if (onInputChanged != null) {
                // The text is converted with toString, so a null text throws here.
                onInputChanged.invoke(text.toString());
            }
        }
    }

    @Override
    public final void onLimitChanged(int charCount, CharSequence text) {
        TextView textView = cell.countView;
        if (textView != null) {
            textView.setText(String.valueOf(charCount));
        }
        // The limit is inclusive: 200 characters keep the normal style and 201 switch to the
        // over-limit one, which does not call styleViews.
        if (charCount <= 200) {
            cell.styleViews();
        } else {
            // More than 200 characters: switch to the over-limit style.
            TakoSecondLevelQuestionnaireInputItemCell takoSecondLevelQuestionnaireInputItemCell = cell;
            Context context = takoSecondLevelQuestionnaireInputItemCell.itemView.getContext();
            TextView textView2 = takoSecondLevelQuestionnaireInputItemCell.countView;
            if (textView2 != null) {
                Integer color = ThemeAttrResolver2.resolveColor(R.attr.a0v, context);
                // If the theme colour cannot be resolved, the fallback is 0, which is a fully
                // transparent colour.
                textView2.setTextColor(color != null ? color.intValue() : 0);
            }
            TuxIconView tuxIconView = takoSecondLevelQuestionnaireInputItemCell.iconView;
            if (tuxIconView != null) {
                ViewUtils2.show(tuxIconView);
            }
            TuxTextView tuxTextView = takoSecondLevelQuestionnaireInputItemCell.labelView;
            if (tuxTextView != null) {
                ViewUtils2.show(tuxTextView);
            }
            View view = takoSecondLevelQuestionnaireInputItemCell.inputField;
            if (view != null) {
                GradientDrawableBuilder gradientDrawableBuilder = new GradientDrawableBuilder();
                // The field background uses a 16 dp corner radius and a 2 dp stroke, built against
                // the cell's context.
                gradientDrawableBuilder.cornerRadius = DpConverter2.dpToPx(16);
                gradientDrawableBuilder.strokeColorRes = R.attr.z2;
                gradientDrawableBuilder.strokeWidth = DimensionUtils2.asDimension(DpConverter2.dpToPx(2));
                view.setBackground(gradientDrawableBuilder.build(context));
            }
        }
    }
}
