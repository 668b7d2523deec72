/*
 * Wraps a resource so its id and type pass through, while getExtras returns the map given at
 * construction instead.
 */
package app.ui;

import java.util.Map;

/**
 * 带有额外信息的资源包装实现，委托给底层资源并添加额外属性
 */
public final class ResourceWithExtras implements Resource2 {
    
    public final Resource2 resource;
    
    public final Map<String, Object> extras;
    
    public ResourceWithExtras(Resource2 underlyingResource, Map<String, ? extends Object> additionalInfo) {
        this.resource = underlyingResource;
        // The cast only relabels the generic type; the same map object is held.
        this.extras = (Map<String, Object>) additionalInfo;
    }
    
    @Override
    public String getResourceId() {
        return resource.getResourceId();
    }
    
    @Override
    public String getResourceType() {
        return resource.getResourceType();
    }
    
    @Override
    public Map<String, Object> getExtras() {
        return extras;
    }
}
