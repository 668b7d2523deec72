/*
 * Callback given a visibility flag and an ElementPanel that shows or hides the history button of a
 * MixStudioHomePageAssem. The button is shown only when the flag is true and the panel state's
 * value is not an EmptyListState; otherwise it is set to GONE. The first time it is shown, a
 * preference flag is recorded and a coloured hint text is posted to the button. The result is
 * always Unit.
 */
package app.ui;

import app.lambda.ViewPostRunnable;

import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.android.ugc.aweme.socialavatar.mixstudio.homepage.MixStudioHomePageAssem;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;

public final class HistoryTooltipHandler extends LambdaBase implements ThreeArgCallback {
    public final MixStudioHomePageAssem assem;

    public HistoryTooltipHandler(MixStudioHomePageAssem mixStudioHomePageAssem) {
        super(3);
        this.assem = mixStudioHomePageAssem;
    }

    @Override
    public Object invoke(Object owner, Object visible, Object panel) {
        boolean isVisible = (Boolean) visible;
        ElementPanel elementPanel = (ElementPanel) panel;
        View historyButton = this.assem.historyButton;
        if (historyButton != null) {
            boolean showTooltip;
            int visibility;
            // Visibility 0 is View.VISIBLE and 8 is View.GONE; a null historyButton skips both the
            // visibility change and the tooltip.
            if (isVisible && !(elementPanel.getState().getValue() instanceof EmptyListState)) {
                showTooltip = true;
                visibility = 0;
            } else {
                showTooltip = false;
                visibility = 8;
            }
            ViewUtils.applyVisibility(visibility, historyButton);
            if (showTooltip) {
                // the tooltip is shown only once
                if (!ImageCacheStore.getPreferences().getBoolean("history_button_tooltip_shown", false)) {
                    // The flag is written before the text is built and posted, so the tooltip is
                    // not offered again even if the posted runnable never runs.
                    ImageCacheStore.getPreferences().storeBoolean("history_button_tooltip_shown", true);
                    SpannableString spannableString = new SpannableString(historyButton.getContext().getString(R.string.jzn));
                    ForegroundColorSpan span = new ForegroundColorSpan(AppContextHolder4.resolveThemeColor(R.attr.a01));
                    int length = spannableString.length();
                    try {
                        // Flag 18 is Spanned.SPAN_INCLUSIVE_INCLUSIVE; the span colours the whole
                        // string, from 0 to its length, with the theme colour.
                        spannableString.setSpan(span, 0, length, 18);
                    } catch (Throwable ignored) {
                        // the tooltip is still shown without the colour span
                    }
                    ViewPostRunnable viewPositionRunnable = new ViewPostRunnable(historyButton, spannableString, 25);
                    // The runnable receives the button and the coloured text and is posted to the
                    // button rather than run inline.
                    HandlerHook.viewPost(historyButton, viewPositionRunnable);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
