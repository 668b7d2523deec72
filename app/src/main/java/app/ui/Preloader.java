package app.ui;

import java.util.List;

/**
 * 资源预加载器接口，负责实际预加载资源的实现
 */
public interface Preloader<T extends Resource2> {
    
    /**
     * 开始预加载资源
     */
    void preload(List<? extends T> resources);
    
    /**
     * @return 预加载器处理的资源类型
     */
    String getType();
}
