/*
 * Forwards each identifier details request to the API object held by the holder. It passes every
 * argument, including the continuation, through unchanged, so the API call can suspend and resume
 * the caller.
 */
package app.ui;

import com.ss.android.ugc.profile.business.profile.info.identifier.page.repository.ProfileIdentifierAPI;

/**
 * Forwards identifier detail requests to {@link ProfileIdentifierAPI}.
 */
public final class ProfileIdentifierOperator implements IdentifierDetailsService {
    public final ProfileIdentifierOperatorHolder apiHolder;

    @Override
    public Object getIdentifierDetails(int offset, String identifierId, String request, IdentifierDetailsContinuation continuation) {
        // The API is fetched from the holder's lazy value on each call, not cached in this class.
        return ((ProfileIdentifierAPI)this.apiHolder.lazyValue.getValue()).getIdentifierDetails(offset, identifierId, request, continuation);
    }

    public ProfileIdentifierOperator(ProfileIdentifierOperatorHolder apiHolder) {
        this.apiHolder = apiHolder;
    }
}
