/*
 * Contract for a container view that, beyond MallPlayService, accepts its controller, schema and
 * starting tab, updates a named tab's state, and refreshes.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.mixmall.container.ECMMKContainerController;

import org.jetbrains.annotations.NotNull;

/**
 * 容器 view 通用协议
 */
public interface MixMallContainerView extends MallPlayService {

    void setController(ECMMKContainerController controller);

    void setSchema(String schema);

    void setTabIndex(int firstTabIndex);

    void updateTabState(@NotNull String tabName, boolean switchTo);

    void  onRefresh();
}
