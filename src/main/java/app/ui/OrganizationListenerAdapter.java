/*
 * Adapts DonationListener events into one three-argument callback and tags each event with a
 * CancelReason. Added and updated events forward the organization and its map. Removed and
 * canceled events send null and an empty map instead. Post-add and amplify-share events are
 * ignored.
 */
package app.ui;

import com.ss.android.ugc.aweme.compliance.api.model.Organization;

import java.util.Map;

import kotlin.Unit;

public final class OrganizationListenerAdapter implements DonationListener {
    public final ThreeArgCallback<Organization, CancelReason, Map<String, String>, Unit> callback;


    @Override
    public final void onAdded(Organization organization, Map<String, String> map) {
        // None of the handlers checks the callback for null, so a null callback passed to the
        // constructor makes these calls throw NullPointerException.
        ThreeArgCallback<Organization, CancelReason, Map<String, String>, Unit> cb = callback;
        CancelReason reason = CancelReason.ADDED;
        cb.invoke(organization, reason, map);
    }

    @Override
    public final void onAddedToPost(Organization organization, Map<String, String> map) {
    }

    @Override
    public final void onRemoved() {
        ThreeArgCallback<Organization, CancelReason, Map<String, String>, Unit> cb = callback;
        CancelReason reason = CancelReason.REMOVED;
        // The callback must accept a null organization for REMOVED and CANCELED.
        cb.invoke(null, reason, MapUtilsKt.emptyMap());
    }

    @Override
    public final void onCanceled() {
        ThreeArgCallback<Organization, CancelReason, Map<String, String>, Unit> cb = callback;
        CancelReason reason = CancelReason.CANCELED;
        cb.invoke(null, reason, MapUtilsKt.emptyMap());
    }

    @Override
    public final void onShowAmplifyShare(Organization organization, boolean b, Map<String, String> map) {
    }

    @Override
    public final void onUpdated(Organization organization, Map<String, String> map) {
        ThreeArgCallback<Organization, CancelReason, Map<String, String>, Unit> cb = callback;
        CancelReason reason = CancelReason.UPDATED;
        cb.invoke(organization, reason, map);
    }

    /**
     * Accepts a callback typed over supertypes and stores it under the exact types; this holds
     * because each invoke passes values of exactly those types.
     */
    public OrganizationListenerAdapter(ThreeArgCallback<? super Organization, ? super CancelReason, ? super Map<String, String>, Unit> callback) {
        this.callback = (ThreeArgCallback<Organization, CancelReason, Map<String, String>, Unit>) (ThreeArgCallback) callback;
    }
}
