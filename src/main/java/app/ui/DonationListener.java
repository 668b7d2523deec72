/*
 * Callbacks for donation events; callbacks that carry an organization also get string logging
 * parameters, and the amplify-share callback adds a profile fundraiser flag.
 */
package app.ui;

import com.ss.android.ugc.aweme.compliance.api.model.Organization;

import java.util.Map;

public interface DonationListener {
    void onAdded(Organization organization, Map<String, String> map);

    void onAddedToPost(Organization organization, Map<String, String> map);

    void onCanceled();

    void onRemoved();

    void onShowAmplifyShare(Organization organization, boolean z, Map<String, String> map);

    void onUpdated(Organization organization, Map<String, String> map);
}
