package app.ui;

import java.util.Map;

/**
 * 资源接口，代表一个可预加载的资源
 */
public interface Resource2 {
    /**
     * @return 资源的唯一标识符
     */
    String getResourceId();
    
    /**
     * @return 资源类型 如图片、视频等
     */
    String getResourceType();
    
    /**
     * @return 额外的资源相关信息映射表
     */
    Map<String, Object> getExtras();
}
