/*
 * When the dialog it listens to is shown, sets the shared keywordEducationPopupShown setting to
 * true. It then logs a keyword_education_popup_show event with the flag and data channel given at
 * construction.
 */
package app.ui;

import android.content.DialogInterface;

import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class KeywordEducationShowListener implements DialogInterface.OnShowListener {

    public final boolean flag;

    public final DataChannel dataChannel;

    public KeywordEducationShowListener(DataChannel dataChannel, boolean z) {
        this.flag = z;
        this.dataChannel = dataChannel;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        SettingsHolder.keywordEducationPopupShown.set(Boolean.valueOf(true));
        BlockWordUtils.logEvent("keyword_education_popup_show", this.flag, this.dataChannel, null);
    }
}
