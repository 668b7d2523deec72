/*
 * Acts as a text watcher for four different screens, with kind selecting both the target's type
 * and which callbacks do work. Kind 0 updates a chat read-state typing indicator and kind 1
 * notifies an AI chat message model on each change; kind 2 forwards input text to an
 * InputFragment2's actions as it changes and trims it afterwards when over the configured limit;
 * kind 3 filters a system share sheet after each edit. No kind does anything before a change.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo;
import com.ss.android.ugc.aweme.im.chatroom.api.typingindicator.ITypingStatusSenderTimer;
import com.ss.android.ugc.aweme.im.sdk.chat.feature.read.assem.ReadStateAssem;
import com.ss.android.ugc.aweme.share.systemshare.SystemShareFragment;
import com.ss.android.ugc.tools.chat.message.component.AiChatMessageFeatureComponent;

public class MultiTextWatcher4 implements TextWatcher {
    public final int kind;
    /**
     * Must be ReadStateAssem for kind 0, AiChatMessageFeatureComponent for 1, InputFragment2 for 2
     * and SystemShareFragment for 3, or the casts in the handlers fail.
     */
    public Object target;

    public MultiTextWatcher4(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public static final void afterTextChangedNoop0(MultiTextWatcher4 this$0, Editable editable) {
    }

    public static final void afterTextChangedNoop1(MultiTextWatcher4 this$0, Editable editable) {
    }

    public static final void beforeTextChangedNoop0(MultiTextWatcher4 this$0, CharSequence charSequence, int i,
            int i2, int i3) {
    }

    public static final void beforeTextChangedNoop1(MultiTextWatcher4 this$0, CharSequence charSequence, int i,
            int i2, int i3) {
    }

    public static final void beforeTextChangedNoop2(MultiTextWatcher4 this$0, CharSequence charSequence, int i,
            int i2, int i3) {
    }

    public static final void beforeTextChangedNoop3(MultiTextWatcher4 this$0, CharSequence charSequence, int i,
            int i2, int i3) {
    }

    public static final void limitInputLength(MultiTextWatcher4 this$0, Editable editable) {
        int currentLength;
        String obj;
        // A null editable counts as length 0 and so never triggers trimming.
        if (editable == null || (obj = editable.toString()) == null) {
            currentLength = 0;
        } else {
            currentLength = obj.length();
        }
        int maxLength = AiChatConfig.getConfig().inputMaxLength;
        // Over the limit, a toast appears only if the hint view exists, but the text is trimmed
        // whenever the edit text exists. With a limit of 500 and 503 characters after a paste, the
        // text becomes the first 500 characters and the caret goes to position 500, the end.
        if (currentLength > maxLength) {
            View view = (View) ((InputFragment2) this$0.target).uploadHintView.getValue();
            if (view != null) {
                ToastBuilder6 toastBuilder = new ToastBuilder6(view);
                toastBuilder.setText(AiChatStrings.format(ChatPreviewText.INPUT_TEXT_LIMIT_TOAST));
                toastBuilder.show();
            }
            SearchEditText editText = ((InputFragment2) this$0.target).getEditText();
            if (editText != null) {
                editText
                        .setText(editable != null ? editable.subSequence(0, maxLength).toString() : null);
                editText.setSelection(maxLength);
            }
        }
    }

    public static final void notifyTyping(MultiTextWatcher4 this$0, CharSequence charSequence, int i, int i2,
            int i3) {
        // The typing effect, when present, is told of every change, including those the timer
        // skips below.
        TypingState typingEffect = (TypingState) ((ReadStateAssem) this$0.target).getInputViewModel().cutSameHelper.getValue();
        if (typingEffect != null) {
            typingEffect.onInputChanged();
        }
        // The three ints are start, before and count. The typing timer is refreshed unless both
        // start and count are 0, as when text is deleted from position 0 onward; typing one letter
        // at position 5 gives start 5, count 1, and refreshes it.
        if (!(i3 == 0 && i == 0)) {
            ITypingStatusSenderTimer value = TypingStatusTimerHolder.senderTimerLazy.getValue();
            if (value != null) {
                // The timer is keyed by the conversation id of the assem's session.
                value.updateTimer(((SessionInfo) ((ReadStateAssem) this$0.target).sessionLazy.getValue()).getConversationId());
            }
        }
    }

    public static final void notifyAiChatMessage(MultiTextWatcher4 this$0, CharSequence charSequence, int i, int i2,
            int i3) {
        ((AiChatMessageFeatureComponent) this$0.target).getMessageViewModel().onInputChanged();
    }

    /**
     * A null sequence is passed on as an empty string.
     */
    public static final void notifyEditContent(MultiTextWatcher4 this$0, CharSequence charSequence, int i, int i2,
            int i3) {
        ((InputActions) ((InputFragment2) this$0.target).getInputActions()).onEditContentChanged
                .invoke(charSequence != null ? charSequence.toString() : "");
    }

    public static final void onTextChangedNoop(MultiTextWatcher4 this$0, CharSequence charSequence, int i, int i2,
            int i3) {
    }

    public static final void syncSearchText(MultiTextWatcher4 this$0, Editable editable) {
        SystemShareFragment systemShareFragment = (SystemShareFragment) this$0.target;
        String str = String.valueOf(editable);
        ShareViewModelContract shareViewModelContract = null;
        // Empty text resets the results to the full contact list and skips the view model.
        if (str.length() == 0) {
            systemShareFragment.refreshResults(null, systemShareFragment.contacts);
            return;
        }
        ShareViewModelContract shareViewModelContract2 = systemShareFragment.viewModel;
        if (shareViewModelContract2 != null) {
            shareViewModelContract = shareViewModelContract2;
        }
        // Non-empty text goes to the view model as the selected id.
        shareViewModelContract.setSelectedId(str);
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        // Kinds 0 and 1 do nothing after a change; any kind above 3 does nothing in all three
        // callbacks.
        switch (this.kind) {
            case 0:
                afterTextChangedNoop0(this, editable);
                break;
            case 1:
                afterTextChangedNoop1(this, editable);
                break;
            case 2:
                limitInputLength(this, editable);
                break;
            case 3:
                syncSearchText(this, editable);
                break;
        }
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (this.kind) {
            case 0:
                beforeTextChangedNoop0(this, charSequence, i, i2, i3);
                break;
            case 1:
                beforeTextChangedNoop1(this, charSequence, i, i2, i3);
                break;
            case 2:
                beforeTextChangedNoop2(this, charSequence, i, i2, i3);
                break;
            case 3:
                beforeTextChangedNoop3(this, charSequence, i, i2, i3);
                break;
        }
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (this.kind) {
            case 0:
                notifyTyping(this, charSequence, i, i2, i3);
                break;
            case 1:
                notifyAiChatMessage(this, charSequence, i, i2, i3);
                break;
            case 2:
                notifyEditContent(this, charSequence, i, i2, i3);
                break;
            case 3:
                onTextChangedNoop(this, charSequence, i, i2, i3);
                break;
        }
    }
}
