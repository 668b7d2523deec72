/*
 * Gson TypeToken for a String-keyed map whose values are EligibilityModel or a subtype of it, with
 * that type captured at runtime.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.pns.gatekeeper.api.networkservice.DecisionMakerNetworkApi;

import java.util.Map;

public final class EligibilityModelMapToken extends TypeToken<Map<String, ? extends DecisionMakerNetworkApi.EligibilityModel>> {
}
