/*
 * Preloader for "message" resources: preload reads each resource's count from its extras and
 * launches one coroutine per resource on an IO-dispatcher scope owned by this instance, returning
 * without waiting for them.
 */
package app.ui;

import java.util.List;
import java.util.Map;

/**
 * 消息预加载器
 */
public final class PreloadTask implements Preloader<Resource2> {
    
    public final MessagePreloadConfig config;
    public final ScopeHolder scope;
    
    public PreloadTask(MessagePreloadConfig config) {
        this.config = config;
        // Every PreloadTask creates its own scope.
        this.scope = CoroutineScopeFactory2.createScope(CoroutineDispatchers.ioDispatcher);
    }

    @Override
    public String getType() {
        return "message";
    }
    
    @Override
    public void preload(List<? extends Resource2> resources) {
        for (Resource2 resource : resources) {
            Map<String, Object> extras = resource.getExtras();
            Object countValue = extras != null ? extras.get("MESSAGE_COUNT") : null;

            int messageCount;
            // Only an Integer counts, so a Long 5 or missing extras falls back to
            // config.defaultCount.
            if (countValue instanceof Integer num) {
                messageCount = num;
            } else {
                messageCount = config.defaultCount;
            }
            
            CoroutineLauncher6.launch(
                scope, 
                null, 
                null, 
                new PreloadResourceCoroutine(this, resource, messageCount, null), 
                3
            );
        }
    }
}
