/*
 * Handles a tap that adds one language to the user's do-not-translate list. It reads the current
 * codes and appends languageCode. It saves them through a language selection whose callback refers
 * to hostActivity, and for a signed-in user it sends a SaveNotTranslateLangsEvent. In every case
 * it then resets the caption counters and refreshes the AwemeUtils helper.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.cla.et.newet.SaveNotTranslateLangsEvent;
import com.ss.android.ugc.aweme.framework.services.IUserService;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

import java.util.ArrayList;

public final class NotTranslateLanguageClickListener implements View.OnClickListener {
    public final HostActivity hostActivity;
    public final TranslationEntranceHelper presenter;
    public final String languageCode;
    public final String enterFrom;

    public NotTranslateLanguageClickListener(TranslationEntranceHelper presenter, String languageCode, HostActivity hostActivity, String enterFrom) {
        this.presenter = presenter;
        this.languageCode = languageCode;
        this.hostActivity = hostActivity;
        this.enterFrom = enterFrom;
    }

    @Override
    public final void onClick(View view) {
        this.presenter.getClass();
        // When no codes come back, nothing is appended, no codes are set and no event is sent.
        String[] selectedDoNotTranslateLanguageCodes = DntServiceHolder.getInstance().getDntService().getSelectedDoNotTranslateLanguageCodes();
        String[] selectedDoNotTranslateLanguageCodes2 = null;
        if (selectedDoNotTranslateLanguageCodes != null) {
            ArrayList mutableList = (ArrayList) ArrayUtils.asMutableList(selectedDoNotTranslateLanguageCodes);
            // The code is appended with no duplicate check; e.g. [en, fr] plus fr gives [en, fr,
            // fr].
            mutableList.add(this.languageCode);
            selectedDoNotTranslateLanguageCodes2 = (String[]) mutableList.toArray(new String[0]);
        }
        // The selection is created even when there are no codes to give it.
        LanguageSelectionHolder selection = LanguageServiceHolder.getInstance().createSelection(new DoNotTranslateSavedCallback(this.hostActivity));
        if (selectedDoNotTranslateLanguageCodes2 != null) {
            selection.setCodes(selectedDoNotTranslateLanguageCodes2);
            if (ServiceManager.get().getService(IUserService.class).getCurrentUser() != null) {
                BaseTrackEvent event = new SaveNotTranslateLangsEvent();
                // putString takes the value first and the key second; e.g. codes [en, fr] are
                // logged as "en, fr".
                event.putString(ArrayUtils.joinToString(selectedDoNotTranslateLanguageCodes2, ", ", null, null, null, 62), "not_translate_langs");
                event.putString(ArrayUtils.joinToString(selectedDoNotTranslateLanguageCodes, ", ", null, null, null, 62), "prev_not_translate_langs");
                event.putString(ServiceManager.get().getService(IUserService.class).getCurrentUser().getUid(), "user_id");
                event.putString(this.enterFrom, "enter_from");
                // The entry method is always logged as "toast".
                event.putString("toast", "enter_method");
                event.send();
            }
        }
        // Setting the count and last-update time to zero, then calling refresh, runs whether or
        // not codes were saved.
        CaptionKevaServiceHolder.getInstance().setCount(0);
        CaptionKevaServiceHolder.getInstance().setLastUpdate(0L);
        AwemeUtils.INSTANCE.getClass();
        AwemeUtils.helper.refresh();
    }
}
