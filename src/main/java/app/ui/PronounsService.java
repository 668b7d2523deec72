/*
 * Operator contract for sending updated pronouns that returns an observable PronounResponse.
 */
package app.ui;

import com.ss.android.ugc.profile.business.ur.editprofile.pronouns.model.PronounResponse;

public interface PronounsService extends Operator {
   RequestObservable<PronounResponse> updatePronouns(String pronouns);
}
