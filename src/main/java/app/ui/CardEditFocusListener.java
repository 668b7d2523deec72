/*
 * Reacts to keyboard height changes in the greeting card editor. While the keyboard shows, it
 * shifts the card container so the send button sits a margin above the keyboard, and it resets the
 * shift on hide. A BooleanHolder shared with its creator records the last visibility, so
 * focus-entry and focus-exit work runs once per transition. Entry hides the template button and
 * the hint and strips icon spans. Exit restores them, refills blank fields from the view model and
 * clears focus.
 */
package app.ui;

import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ss.android.ugc.aweme.viewmodel.GreetingCardViewModel;

public final class CardEditFocusListener implements KeyboardHeightListener3 {

    public final GreetingCardView cardView;
    public final BooleanHolder focusHolder;
    public final GreetingCardViewModel viewModel;

    public CardEditFocusListener(GreetingCardView cardView, BooleanHolder focusHolder, GreetingCardViewModel viewModel) {
        this.cardView = cardView;
        this.focusHolder = focusHolder;
        this.viewModel = viewModel;
    }

    @Override
    public final void onKeyboardHeightChanged(int keyboardHeight, boolean visible) {
        GreetingCardView greetingCardView = this.cardView;
        if (visible) {
            FrameLayout frameLayout = greetingCardView.cardContainer;
            if (frameLayout != null) {
                int[] containerLocation = new int[2];
                frameLayout.getLocationInWindow(containerLocation);
                View view = greetingCardView.sendButton;
                if (view != null) {
                    int[] buttonLocation = new int[2];
                    view.getLocationInWindow(buttonLocation);
                    // The translation is (container bottom - button bottom) - (keyboard + margin),
                    // with a 32 dp margin on NORMAL screens and 16 dp otherwise. Example:
                    // container top 800 and height 800 give a bottom of 1600, button top 1520 and
                    // height 60 give 1580, keyboard 600 and margin 64 px: 20 - 664 = -644, so the
                    // button bottom moves to 936, which is 664 above the container's bottom edge.
                    ViewUtils5.setTranslationY(frameLayout, (containerLocation[1] + frameLayout.getHeight()) - (buttonLocation[1] + view.getHeight()) - (keyboardHeight + DpConverter2.dpToPx(greetingCardView.screenSize == ScreenSize3.NORMAL ? 32 : 16)));
                }
            }
        } else {
            FrameLayout hiddenContainer = greetingCardView.cardContainer;
            if (hiddenContainer != null) {
                ViewUtils5.setTranslationY(hiddenContainer, 0.0f);
            }
        }
        // This runs on every height change in both branches, before the transition check below.
        greetingCardView.applySizeToButton();
        BooleanHolder holder = this.focusHolder;
        // Events with the same visibility as last recorded, such as height changes while the
        // keyboard stays up, stop here.
        if (visible == holder.element) {
            return;
        }
        holder.element = visible;
        if (visible) {
            GreetingCardViewModel greetingCardViewModel = this.viewModel;
            // edit_text is reported only when the view has not set focusRequested; that flag is
            // reset to false at the end of the hide path.
            if (!greetingCardView.focusRequested) {
                greetingCardViewModel.reportEvent("edit_text");
            }
            ViewVisibilityHelper.hide(greetingCardView.templateButton);
            ViewVisibilityUtils.hide(greetingCardView.hintContainer);
            greetingCardView.removeIconSpans();
            return;
        }
        GreetingCardViewModel hiddenViewModel = this.viewModel;
        // The template button comes back only when the view model has templates.
        if (!hiddenViewModel.templates.isEmpty()) {
            ViewVisibilityUtils.show(greetingCardView.templateButton);
        }
        ViewVisibilityUtils.show(greetingCardView.hintContainer);
        greetingCardView.refreshLayout();
        GreetingCardView editedCardView = this.cardView;
        GreetingTextSource bodyTextSource = editedCardView.bodyText;
        // Each blank field is refilled from the matching view model text. The content field passes
        // true to the blank check and triggers a second layout refresh after refilling.
        if (bodyTextSource != null && EmptyTextChecker.isBlankText(bodyTextSource, false)) {
            bodyTextSource.setText(new SpannableStringBuilder(hiddenViewModel.bodyText));
        }
        GreetingTextSource receiverTextSource = editedCardView.receiverEdit;
        if (receiverTextSource != null && EmptyTextChecker.isBlankText(receiverTextSource, false)) {
            receiverTextSource.setText(new SpannableStringBuilder(hiddenViewModel.receiverText));
        }
        GreetingTextSource contentTextSource = editedCardView.contentEdit;
        if (contentTextSource != null && EmptyTextChecker.isBlankText(contentTextSource, true)) {
            contentTextSource.setText(new SpannableStringBuilder(hiddenViewModel.contentText));
            editedCardView.refreshLayout();
        }
        // Focus is cleared from whichever child of the content group holds it, so no field stays
        // focused once the keyboard is gone.
        ViewGroup viewGroup = editedCardView.contentGroup;
        if (viewGroup != null) {
            View focusedChild = viewGroup.getFocusedChild();
            if (focusedChild != null) {
                focusedChild.clearFocus();
            }
        }
        // With this cleared, the next keyboard show reports edit_text again unless the view sets
        // the flag first.
        editedCardView.focusRequested = false;
    }
}
