/*
 * Network interface that posts form-encoded pronouns to the profile pronoun update path and
 * returns an observable PronounResponse.
 */
package app.ui;

import com.ss.android.ugc.profile.business.ur.editprofile.pronouns.model.PronounResponse;

public interface PronounsApi {
   PronounsApiFactory factory = PronounsApiFactory.INSTANCE;

   @FormEncoded
   @RequestPath("/tiktok/user/profile/pronoun/update/v1")
   RequestObservable<PronounResponse> updatePronouns(@FormField("pronouns") String pronouns);
}
