/*
 * Builds a new LoadConfig, lets the caller's lambda set its flags, and stores it as the loadConfig
 * of the AlsVMContainer found for either an ALS component owner or a Scene. Each call replaces the
 * container's earlier config as a whole and does not merge with it, so the lambda must set every
 * flag that should differ from the defaults.
 */
package app.ui;

import com.bytedance.als.dsl.AlsVMContainer;
import com.bytedance.scene.Scene;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** 统一收口 ALS 组件容器配置入口 */
public final class AlsVmConfigurator {
  public static final void configureVm(
      AlsComponentOwner component,
      Function1<? super LoadConfig, Unit> configure) {
    AlsVMContainer container = (AlsVMContainer) ContainerProvider3.getContainer(component, AlsVMContainer.class);
    LoadConfig config = new LoadConfig(0);
    configure.invoke(config);
    container.loadConfig = config;
  }

  public static final void configureScene(
      Scene scene,
      Function1<? super LoadConfig, Unit> configure) {
    AlsVMContainer container = ContainerLookup.INSTANCE.find(scene, AlsVMContainer.class);
    LoadConfig config = new LoadConfig(0);
    configure.invoke(config);
    container.loadConfig = config;
  }
}
