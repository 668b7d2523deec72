/*
 * Gathers event parameters by asking each ETParamsProvider registered on the host scope to create
 * params for every requested type it supports, then merging the results into one list.
 */
package app.ui;

import com.ss.android.ugc.aweme.cla.et.ETParamsProvider;

import java.util.ArrayList;
import java.util.List;

public final class EventParamsCollectorImpl implements EventParamsCollector {
    public final SearchTreeEntry host;

    public EventParamsCollectorImpl(SearchTreeEntry searchTreeEntry) {
        this.host = searchTreeEntry;
    }

    @Override
    public final List<EventParam3> collectEventParams(List<? extends Class<? extends ExtraParamsProvider>> list) {
        // The result stays null, not empty, when there is no host or the registry gives back no
        // provider list.
        SearchTreeEntry scope = this.host;
        ArrayList<EventParam3> result = null;
        if (scope != null) {
            List providers = ProtocolRegistry.getProviders(scope, ETParamsProvider.class);
            if (providers != null) {
                result = new ArrayList<>();
                for (ETParamsProvider eTParamsProvider : (List<ETParamsProvider>) providers) {
                    ArrayList providerParams = new ArrayList<>();
                    // A provider is asked once per matching entry, so a type listed twice yields
                    // two params, and null params are dropped.
                    for (Class<? extends ExtraParamsProvider> type : list) {
                        if (eTParamsProvider.supports(type)) {
                            ExtraParamsProvider extraParamsProviderCreateParams = eTParamsProvider.createParams();
                            if (extraParamsProviderCreateParams != null) {
                                providerParams.add(extraParamsProviderCreateParams);
                            }
                        }
                    }
                    // providerParams is rebuilt for each provider, so each provider's params are
                    // handed to ListUtils14.addAll together with result as one batch.
                    ListUtils14.addAll(providerParams, result);
                }
            }
        }
        return result;
    }
}
