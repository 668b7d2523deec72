/*
 * Writes the recalled-message text once a user lookup finishes. The string resource textResId is
 * formatted with the contact's display name, or with R.string.glv when the name is null or blank
 * or the contact is not found. The result goes to showRecalledText on the held slot for the held
 * message.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact;
import com.ss.android.ugc.aweme.im.sdk.chat.ui.viewholder.RecallMessageReusedUISlotAssem;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.text.StringsKt;

public final class RecallNameCallback implements UserQueryCallback2 {

    public final RecallMessageReusedUISlotAssem botInfo;

    public final ChatMessage4 message;

    public final int textResId;

    public RecallNameCallback(RecallMessageReusedUISlotAssem recallMessageReusedUISlotAssem, ChatMessage4 chatMessage, int i) {
        this.botInfo = recallMessageReusedUISlotAssem;
        this.message = chatMessage;
        this.textResId = i;
    }

    @Override
    public final void onFound(IMContact iMContact) {
        String displayName = iMContact.getDisplayName();
        // Blank counts as missing, so a name made only of spaces also falls back to R.string.glv.
        if (displayName == null || StringsKt.isBlank(displayName)) {
            displayName = this.botInfo.getRootView().getContext().getString(R.string.glv);
        }
        // textResId must be a format string that takes one argument, which receives the chosen
        // name.
        this.botInfo.showRecalledText(this.message, this.botInfo.getRootView().getContext().getString(this.textResId, displayName));
    }

    @Override
    public final void onNotFound() {
        this.botInfo.showRecalledText(this.message, this.botInfo.getRootView().getContext().getString(this.textResId, this.botInfo.getRootView().getContext().getString(R.string.glv)));
    }
}
