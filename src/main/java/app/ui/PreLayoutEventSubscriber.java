/*
 * Bridge config registered on the survey context, exposing ContainerToastHandler as its single
 * handler class.
 */
package app.ui;

import java.util.Collections;
import java.util.List;

/**
 * 预布局容器注册的订阅配置，只包含一个处理器类。
 */
public final class PreLayoutEventSubscriber extends BridgeConfig3 {
    public PreLayoutEventSubscriber() {
    }

    @Override
    public final List<Class<? extends AdSparkPlugin>> getHandlerClasses() {
        return Collections.singletonList(ContainerToastHandler.class);
    }
}
