/*
 * Consumer run on profile resume. It casts its argument to the consent service and calls
 * onPageResume with no state check, inside a trace section.
 */
package app.ui;

import com.ss.android.ugc.aweme.compliance.api.services.consent.ITpcConsentService;

public final class MyProfileResumeListener<T>
        implements Consumer2 {

    public static final MyProfileResumeListener INSTANCE = new MyProfileResumeListener<>();

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("I18nMyProfileFragment@e77a.onResume$2");
        ((ITpcConsentService) obj).onPageResume();
        TraceLogger.end("I18nMyProfileFragment@e77a.onResume$2");
    }
}
