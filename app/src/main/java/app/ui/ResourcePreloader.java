/*
 * Routes preload requests by resource type: register files each preloader under its getType value
 * in a shared static map, and preloadResources groups incoming resources by getResourceType and
 * hands each group to the matching preloader. All state is static, so INSTANCE carries none of its
 * own.
 */
package app.ui;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 预加载资源协调器 管理不同类型资源的预加载器并分发资源给适合的预加载器处理
 */
public final class ResourcePreloader {
    
    // 单例实例
    public static final ResourcePreloader INSTANCE = new ResourcePreloader();
    
    // 预加载器映射表资源类型 -> 预加载器
    public static final ConcurrentHashMap<String, Preloader<?>> preloaders = new ConcurrentHashMap<>();
    
    /**
     * 注册预加载器
     */
    public static final void register(Preloader<?> preloader) {
        // A later preloader with an equal type string replaces the earlier one.
        preloaders.put(preloader.getType(), preloader);
    }
    
    /**
     * 预加载资源
     */
    public static final void preloadResources(List<? extends Resource2> resources) {
        // 按资源类型分组
        LinkedHashMap<String, List<Resource2>> groupedResources = new LinkedHashMap();
        // The LinkedHashMap keeps first-seen type order, so [image a, video b, image c] becomes
        // image [a, c] and then video [b].
        for (Resource2 resource : resources) {
            String resourceType = resource.getResourceType();
            List<Resource2> resourcesOfType = groupedResources.get(resourceType);
            if (resourcesOfType == null) {
                resourcesOfType = new ArrayList<>();
                groupedResources.put(resourceType, resourcesOfType);
            }
            resourcesOfType.add(resource);
        }

        // 对每种类型调用对应的预加载器
        for (Map.Entry<String, List<Resource2>> entry : groupedResources.entrySet()) {
            String resourceType = entry.getKey();
            List<? extends Resource2> resourcesOfType = entry.getValue();

            Preloader preloader = preloaders.get(resourceType);
            // Groups whose type has no registered preloader are skipped without notice.
            if (preloader != null) {
                // Catching per group keeps one failing preloader from stopping the groups after
                // it.
                try {
                    preloader.preload(resourcesOfType);
                } catch (Exception e) {
                    StringBuilder errorMsg = StringBuilderUtils.newBuilder()
                            .append("Error preloading resources of type ")
                            .append(resourceType)
                            .append(": ")
                            .append(e.getMessage());
                    StringBuilderUtils.build(errorMsg);
                }
            }
        }
    }
}
