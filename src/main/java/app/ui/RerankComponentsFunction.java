/*
 * Kotlin function that takes a RealtimeData and returns a copy in which every disabled component
 * is removed from the component config's reranked list. It reads both lists from the current
 * config and treats a missing config or list as empty. It then rebuilds the config and the
 * enclosing RealtimeFcpConfig with only that list replaced.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.RealtimeComponentConfig;
import com.ss.android.ugc.aweme.feed.model.RealtimeFcpConfig;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class RerankComponentsFunction extends LambdaBase implements Function1 {
    public RerankComponentsFunction() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        RealtimeData realtimeData = (RealtimeData) obj;
        RealtimeComponentConfig realtimeComponentConfig = realtimeData.realtimeFcpConfig.getRealtimeComponentConfig();
        List rerankedComponents = realtimeComponentConfig != null ? realtimeComponentConfig.getRerankedComponents() : null;
        if (rerankedComponents == null) {
            rerankedComponents = EmptyList2.INSTANCE;
        }
        // Copied into a new list so that removing items leaves the original config's list
        // unchanged.
        ArrayList components = new ArrayList<>(rerankedComponents);
        RealtimeComponentConfig realtimeComponentConfig2 = realtimeData.realtimeFcpConfig.getRealtimeComponentConfig();
        List disableComponents = realtimeComponentConfig2 != null ? realtimeComponentConfig2.getDisableComponents() : null;
        if (disableComponents == null) {
            disableComponents = EmptyList2.INSTANCE;
        }
        for (Object component : disableComponents) {
            // remove(Object) drops only the first equal entry; for example, reranked [A, B, A]
            // with disabled [A] gives [B, A].
            components.remove(component);
        }
        RealtimeFcpConfig realtimeFcpConfig = realtimeData.realtimeFcpConfig;
        RealtimeComponentConfig realtimeComponentConfig3 = realtimeFcpConfig.getRealtimeComponentConfig();
        // When there is no component config, the new RealtimeFcpConfig gets null for it.
        return RealtimeData.copy$default(realtimeData, null, realtimeFcpConfig.copy(realtimeComponentConfig3 != null ? realtimeComponentConfig3.copy(realtimeComponentConfig3.globalShowLimit, realtimeComponentConfig3.disableComponents, components, realtimeComponentConfig3.componentDataList, realtimeComponentConfig3.finalFilterComponents, realtimeComponentConfig3.serverTrackExtra, realtimeComponentConfig3.componentPreloadConfig) : null), null, null, 223);
    }
}
