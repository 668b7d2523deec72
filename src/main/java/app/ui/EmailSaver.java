/*
 * Handles edits to an email field. Text equal to the email the saver was built with is ignored.
 * Other text is normalized and written into the page's edit state. An update request is then built
 * from that state, with a null email when there is no state. Last, a timed "profile_email_edited"
 * event carrying the normalized text is reported.
 */
package app.ui;

import android.text.TextUtils;

import com.ss.android.ugc.profile.business.ur.editprofile.ui.EmailEditPage;

import java.util.HashMap;
import java.util.LinkedHashMap;

import kotlin.text.Regex;
import kotlin.text.StringsKt;

public final class EmailSaver implements TextInputListener {
    public final String email;
    public final EmailEditPage page;

    public EmailSaver(String str, EmailEditPage emailEditPage) {
        this.email = str;
        this.page = emailEditPage;
    }

    @Override
    public final void onTextChanged(String str) {
        if (TextUtils.equals(str, this.email)) {
            return;
        }
        // Collapse runs of line breaks into single ones
        while (str != null && StringsKt.contains(str, "\n\n", false)) {
            str = new Regex("\n\n").replace(str, "\n");
        }
        if (str == null) {
            str = "";
        }
        // Only one trailing line break is removed. Null input arrives here as an empty string, so
        // length is -1 and nothing is cut.
        int length = str.length() - 1;
        if (length >= 0 && str.charAt(length) == '\n') {
            str = str.substring(0, length);
        }
        EmailEditState emailEditState = this.page.editState;
        if (emailEditState != null) {
            emailEditState.email = str;
        }
        EmailUpdateRequest emailUpdateRequest = new EmailUpdateRequest();
        EmailEditState emailEditState2 = this.page.editState;
        emailUpdateRequest.setEmail(emailEditState2 != null ? emailEditState2.getEmail() : null);
        HashMap<String, String> map = new LinkedHashMap<>();
        map.put("email", str);
        long currentTimeMillis = System.currentTimeMillis();
        new EventParamsConverter();
        EventParams eventParams = EventParamsConverter.convert(map);
        EventReporter.report(new TimedEvent(currentTimeMillis, eventParams, "profile_email_edited"));
    }
}
