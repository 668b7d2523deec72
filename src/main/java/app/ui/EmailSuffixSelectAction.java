/*
 * Callback that writes a chosen email suffix into an email field, then logs a
 * choose_recommend_email_suffix event with the entry source, entry method and bind type. An empty
 * field receives the suffix alone. Otherwise the text from the found index onward is replaced, or
 * the suffix is appended when the search returns -1.
 */
package app.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.widget.EditText;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.a0;

public final class EmailSuffixSelectAction extends LambdaBase implements Function1 {
    public final EditText editText;
    public final String enterFrom;
    public final String enterMethod;
    public final String bindType;

    public EmailSuffixSelectAction(EditText editText, String enterFrom, String enterMethod, String bindType) {
        super(1);
        this.editText = editText;
        this.enterFrom = enterFrom;
        this.enterMethod = enterMethod;
        this.bindType = bindType;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        String suffix = (String) obj;
        Editable editText = ApiCallHooks.getEditTextText(this.editText, new EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOurYJDb0ibECfF1owsk1PEpk5Z4Oa68zpln4Mus5Z9pvfUQ", null));
        if (TextUtils.isEmpty(editText)) {
            this.editText.setText(suffix);
        } else {
            // Replace everything from the '@' on, or append when there is none
            int atIndex = a0.LJJIL(editText.toString(), "@", 0, false, 6);
            if (atIndex != -1) {
                editText.replace(atIndex, editText.length(), suffix);
            } else {
                editText.append(suffix);
            }
        }
        // The event is tracked on every call, whichever branch ran, and the three stored strings
        // are passed as given.
        EventParams20 eventParams20 = new EventParams20();
        eventParams20.put("enter_from", enterFrom);
        eventParams20.put("enter_method", enterMethod);
        eventParams20.put("bind_type", bindType);
        EventTracker43.trackEventAll("choose_recommend_email_suffix", eventParams20.map);
        return Unit.INSTANCE;
    }
}
