/*
 * Two-argument function that ignores the incoming state and builds a fresh FCPConfigState from the
 * config carried by the action, using that one config as both the cold-start and the active
 * config.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.componentmanager.data.FCPConfigState;
import com.ss.android.ugc.feed.platform.componentmanager.data.FeedComponentPriorityData;

import kotlin.jvm.functions.Function2;

public final class ConfigStateFactory extends LambdaBase implements Function2 {

    public ConfigStateFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object state, Object action) {
        ColdStartFcpActionData fcpActionData = (ColdStartFcpActionData) FcpStandardProcessor.extractData(action);

        FeedComponentPriorityData coldStartConfig =null;
        FeedComponentPriorityData activeConfig =null;

        // Without action data both configs stay null, and every other field of the new state is
        // null as well.
        if(  fcpActionData!= null){
             coldStartConfig = fcpActionData.config;

             activeConfig =fcpActionData.config;

        }
        FCPConfigState fcpConfigState = new FCPConfigState(coldStartConfig,activeConfig, null, null, null,null);
        return fcpConfigState ;
    }
}
