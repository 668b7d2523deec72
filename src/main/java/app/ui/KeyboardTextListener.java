/*
 * Fades the feed keyboard assem's emoji view in when the input is empty and the keyboard hidden,
 * and out otherwise; emojiHidden guards the fade-out so it starts only once per hide.
 */
package app.ui;

import Y.ALAdapterOneRef;
import Y.ALAdapterTwoRefs;

import android.view.View;

import com.ss.android.ugc.aweme.im.sdk.chat.feature.reply.feature.feed.assem.CommonFeedKeyboardAssem;

public final class KeyboardTextListener implements TextChangeListener2 {
    public final CommonFeedKeyboardAssem feedKeyboardAssem;

    public KeyboardTextListener(CommonFeedKeyboardAssem commonFeedKeyboardAssem) {
        this.feedKeyboardAssem = commonFeedKeyboardAssem;
    }

    @Override // X.TextChangeListener2
    public final void onTextChanged(CharSequence charSequence) {
        boolean z;
        if (charSequence.length() != 0) {
            z = false;
        } else {
            z = true;
        }
        CommonFeedKeyboardAssem commonFeedKeyboardAssem = this.feedKeyboardAssem;
        if (z & !commonFeedKeyboardAssem.keyboardVisible) {
            commonFeedKeyboardAssem.emojiHidden = false;
            // The emoji view may be null; then only the flag changes and no animation starts.
            View view = commonFeedKeyboardAssem.emojiView;
            if (view != null) {
                view.animate().setListener(new ALAdapterTwoRefs(commonFeedKeyboardAssem, view, 1)).alpha(1.0f).setDuration(130);
            }
        } else if (!commonFeedKeyboardAssem.emojiHidden) {
            commonFeedKeyboardAssem.emojiHidden = true;
            View view2 = commonFeedKeyboardAssem.emojiView;
            if (view2 != null) {
                // Fade-out gets a listener holding just the view, whereas fade-in's listener also
                // holds the assem; both animations last 130 ms.
                view2.animate().setListener(new ALAdapterOneRef(view2, 0)).alpha(0.0f).setDuration(130);
            }
        }
    }
}
