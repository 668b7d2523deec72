/*
 * Two-argument function that treats its first argument as an FcpStandardizeState and returns the
 * result of TagRegistry.syncComponentState for the captured component, model provider and that
 * state.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.banner.ClientStandardModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PolicyRequestLambda extends LambdaBase implements Function2 {

    public final ComponentContext component;
    public final Function0<ClientStandardModel> modelProvider;

    public PolicyRequestLambda(ComponentContext component, Function0<ClientStandardModel> modelProvider) {
        super(2);
        this.component = component;
        this.modelProvider = modelProvider;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        FcpStandardizeState state = (FcpStandardizeState) p0;
        // The model provider is passed on without being called, so the model is fetched only if
        // syncComponentState invokes it.
        return TagRegistry.syncComponentState(component, modelProvider, state);
    }
}
