/*
 * Handles a tap on a survey option row: it marks the row selected, enables the submit view,
 * records the choice in SurveyStore, then adjusts the answer panel for the option's type. Text
 * options show the submit button, restore the panel's saved input text, and show the clear icon
 * only when that text is non-empty. Other options hide the submit button with GONE. Panel state
 * lives in the SurveyOptionHolder passed in, and clickedIndex indexes both the adapter rows and
 * the options list, so the two must line up.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import com.bytedance.android.live.broadcast.model.SurveyAnswer;
import com.bytedance.android.live.broadcast.model.SurveyQuestionOption;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.bytedance.tux.icon.TuxIconView;

import java.util.ArrayList;
import java.util.List;

public final class OptionClickListener3 implements ItemClickCallback {
    public final SurveyOptionHolder answerPanel;
    public final SurveyTextOptionAdapterSecondary adapter;
    public final ArrayList<SurveyQuestionOption> options;

    public OptionClickListener3(SurveyOptionHolder holder, SurveyTextOptionAdapterSecondary secondaryAdapter, ArrayList<SurveyQuestionOption> list) {
        this.answerPanel = holder;
        this.adapter = secondaryAdapter;
        this.options = list;
    }

    @Override
    public final void onOptionSelected(int clickedIndex, View itemView) {
        SurveyOptionHolder holder = answerPanel;

        SurveyOptionBaseAdapter subAdapter = holder.subOptionAdapter;
        if (subAdapter != null) {
            // The selection is set on the holder's sub-option adapter, while notifyDataSetChanged
            // goes to the secondary adapter given to this listener.
            subAdapter.selectedIndex = clickedIndex;
        }

        adapter.notifyDataSetChanged();

        // 提交按钮: 可点击
        SubmitButton submitView = holder.submitView;
        if (submitView != null) {
            submitView.setEnabled(true);
            submitView.setClickable(true);
            // Enabling, making clickable and setting variant 0 together turn the submit view on
            // after any selection.
            submitView.setButtonVariant(0);
        }

        // 更新答案缓存
        SurveyQuestionOption clickedOption = ListProtector.get(options, clickedIndex);

        SurveyAnswer answer = SurveyStore.answer;
        if (answer != null) {
            List<Integer> optionIndexes = answer.optionIndexes;
            if (optionIndexes != null) {
                // The chosen option's optionIndex replaces position 1 of the stored answer's index
                // list. Nothing is recorded there when no answer or list exists, though
                // SurveyStore.selectedIndex is still updated.
                ListProtector.set(optionIndexes, 1, Integer.valueOf(clickedOption.optionIndex));
            }
        }

        SurveyStore.selectedIndex = clickedIndex;

        SurveyOptionHolder textPanelHolder = answerPanel;

        // 根据选项类型显示/隐藏 submitButton
        boolean isTextOption = false;
        if (clickedOption.type == OptionType2.TEXT.getType()) {
            isTextOption = true;
        }

        // shouldHide is true when the button's visibility must change: for a text option, when the
        // button is missing or not VISIBLE; otherwise, when it is missing or not GONE.
        boolean shouldHide = false;
        if (isTextOption) {
            // Text option: 如果 submitButton 不是 VISIBLE, 则显示
            View submitButton = textPanelHolder.submitButton;
            if (submitButton == null || submitButton.getVisibility() != 0) {
                shouldHide = true;
            }
        } else {
            // Non-text option: 如果 submitButton 不是 GONE, 则隐藏
            View submitButton = textPanelHolder.submitButton;
            if (submitButton == null || submitButton.getVisibility() != 8) {
                shouldHide = true;
            }
        }

        if (shouldHide) {
            View submitButton = textPanelHolder.submitButton;
            if (submitButton != null) {
                if (isTextOption) {
                    ViewHelpers.setVisibility(0, submitButton);  // VISIBLE
                } else {
                    ViewHelpers.setVisibility(8, submitButton);  // GONE
                }
            }
        }

        // Text option 特殊处理: 检查输入文本
        SurveyOptionHolder holder2 = answerPanel;

        if (clickedOption.type == OptionType2.TEXT.getType()) {
            // 设置输入框文本
            TextView inputView = holder2.inputView;
            if (inputView != null) {
                String inputText = holder2.inputText;
                inputView.setText((CharSequence) inputText);
            }

            // 根据输入文本长度显示/隐藏清除图标
            String inputText = holder2.inputText;
            // inputText must not be null here. An empty string hides the clear icon with GONE,
            // while a value such as "a" shows it.
            if (inputText.length() > 0) {
                TuxIconView clearIcon = holder2.clearIcon;
                if (clearIcon != null) {
                    ViewHelpers.setIconVisibility(clearIcon, 0);
                }
            } else {
                TuxIconView clearIcon = holder2.clearIcon;
                if (clearIcon != null) {
                    ViewHelpers.setIconVisibility(clearIcon, 8);
                }
            }
        }
    }
}
