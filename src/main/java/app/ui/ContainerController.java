package app.ui;

import com.ss.android.ugc.aweme.ecommerce.mixmall.container.ECMMKViewModel;

import java.util.List;

/**
 * 容器控制器接口
 *
 * <p>定义了容器层面的共享能力。
 */
public interface ContainerController {

    /** 获取页面结构 */
    PageStructure getPageStructure();

    /** 获取容器辅助对象 */
    MixMallContainerHelper getContainerHelper();

    /** 获取服务注册表 */
    ServiceRegistry10 getServiceRegistry();

    /** 获取请求管理器 */
    RequestManager getRequestManager();

    /** 获取缓存存储 */
    CacheStore4 getCacheStore();

    /** 获取结果监听器列表 */
    List<ResultListener2> getResultListeners();

    /** 获取渲染器 */
    MixMallRenderer getRenderer();

    /** 获取当前 ViewModel */
    ECMMKViewModel getViewModel();

    /** 获取数据服务 */
    MixMallDataService getDataService();

    /** 获取加载状态监听器 */
    MallLoadRetreatListener getLoadRetreatListener();

    /** 获取 Lynx 视图池 */
    SparkLiteViewPool getViewPool();

    /** 获取主 ViewModel */
    ECMMKViewModel getMainViewModel();

    /** 获取事件中心 */
    app.ui.EventCenterApi getEventCenter();
}
