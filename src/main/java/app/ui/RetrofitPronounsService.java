/*
 * Pronouns service that, on every call, builds a Retrofit client from the shared factory service
 * against ApiConfig.apiHost, creates a PronounsApi from it and passes the pronouns through
 * unchanged.
 */
package app.ui;

import com.bytedance.ies.ugc.aweme.network.IRetrofitFactory;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.profile.business.ur.editprofile.pronouns.model.PronounResponse;

public final class RetrofitPronounsService implements PronounsService {
   @Override
   public final RequestObservable<PronounResponse> updatePronouns(String pronouns) {
      return ServiceManager.get().getService(IRetrofitFactory.class).createBuilder(ApiConfig.apiHost).build().retrofit.LIZ(PronounsApi.class).updatePronouns(pronouns);
   }
}
