/*
 * Builds the email domain suggestions for an email field and hands them to a DebounceJob, along
 * with a selection action bound to the EditText. Domains come from the email login settings. If
 * that list is empty, or reading it throws MotionException, the default domain list is used
 * instead.
 */
package app.ui;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.global.config.settings.pojo.EmailLoginSettings;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.text.a0;

public final class EmailDomainSuggester {
    /**
     * The click event key and enter-from value are forwarded to the selection action unchanged.
     */
    public static void attachEmailSuggestions(RecyclerView recyclerView, EditText editText, String defaultClickEventKey, String defaultEnterFrom) {
        List<String> domains;
        try {
            EmailLoginSettings emailLoginSettings = AdLandingPageConfigHolder.settingsProvider.settings.getEmailLoginSettings();
            domains = emailLoginSettings.getDomainRecommendation();
            if (domains.isEmpty()) {
                domains = EmailDomains.defaultDomains;
            }
        } catch (MotionException e) {
            domains = EmailDomains.defaultDomains;
        }

        ArrayList arrayList;
        if (domains != null) {
            // Each domain is mapped in order, so the suggestion order follows the settings or
            // default list.
            List<String> domains2 = ListUtils10.toArrayList(domains);
            Iterable that$iv = domains2;
            Collection destination$iv$iv = new ArrayList(CollectionUtils.collectionSizeOrDefault(that$iv, 10));
            Iterator it = that$iv.iterator();
            while (it.hasNext()) {
                Object item$iv$iv = it.next();
                String it2 = (String) item$iv$iv;

                // Domains without a leading '@' get one prepended
                if (!a0.LJJIIJZLJL(it2, "@", false)) {
                    // When this branch runs, "example.com" becomes "@example.com".
                    it2 = StringBuilderUtils.build(StringBuilderUtils.newStringBuilder().append('@').append(it2));
                }
                destination$iv$iv.add(it2);
            }
            arrayList = new ArrayList((List) destination$iv$iv);
        } else {
            // A null domain list is passed on to DebounceJob as null.
            arrayList = null;
        }
        EmailSuffixSelectAction emailSuffixSelectAction = new EmailSuffixSelectAction(editText, defaultClickEventKey, defaultEnterFrom, "");

        // The job is not stored anywhere, so any effect comes from its constructor.
        new DebounceJob(recyclerView, arrayList, emailSuffixSelectAction);
    }
}
