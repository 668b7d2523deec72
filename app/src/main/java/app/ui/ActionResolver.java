/*
 * Shared dispatch for ResolverHandler implementations: a VideoEvent whose payload is an Aweme goes
 * to the handler's accepts check and, if accepted, to its resolve; any other payload, or a
 * refusal, yields EmptyResult5.INSTANCE.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public final class ActionResolver {
    
    public static ResultBase3 resolve(ResolverHandler handler, VideoEvent videoEvent) {
        Object payload = videoEvent.payload;
        
        // 如果是Aweme类型
        if (payload instanceof Aweme) {
            Aweme aweme = (Aweme) payload;
            if (aweme != null) {
                if (handler.accepts(videoEvent, aweme)) {
                    return handler.resolve(videoEvent, aweme);
                }
                return EmptyResult5.INSTANCE;
            }
        }
        
        return EmptyResult5.INSTANCE;
    }
}
