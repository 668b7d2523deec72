/*
 * Sets up the gift renderer. It stores the engine config in static holders, registers each service
 * in ListenerRegistry under its interface, and then tries to start an optional module.
 * CompositionCall fetches RenderTaskFactory and MonitorReporter from this registry, so those
 * lookups get what is registered here.
 */
package app.ui;

import android.content.Context;

public final class GiftRenderInitializer {
   public static void init(RenderEngineConfig config) {
      GiftConfigHolder.config = config;
      GiftLoggerHolder.logger = config.eventBus;
      RenderLogger.logDebug("GiftRenderer", "GiftRender#init start");
      ListenerRegistry.register(ErrorLogger.class, config.eventBus);
      ListenerRegistry.register(ConnectionState.class, config.connectionState);
      ListenerRegistry.register(ExecutorProvider.class, new DefaultExecutorProvider());
      ListenerRegistry.register(GiftStateMarker.class, new GiftStateStore(config.stateStoreConfig));
      ListenerRegistry.register(ExtraParamsProvider.class, config.extraParams);
      ListenerRegistry.register(RenderTaskFactory.class, new RendererFactoryImpl(config));
      ListenerRegistry.register(LynxRenderSpec.class, config.executor);
      ListenerRegistry.register(PerformanceEnvironment.class, config.reporter);
      // A throttled engine factory is wrapped in ThrottledReporter before it is handed to the
      // reporter registered for MonitorReporter.
      ReporterImpl reporter = config.engineFactory.isThrottled() ? new ReporterImpl(new ThrottledReporter(config.engineFactory)) : new ReporterImpl(config.engineFactory);
      ListenerRegistry.register(MonitorReporter.class, reporter);
      Context context = config.connectionState.context();

      // The lynx module is optional and loaded by reflection
      try {
         // Any Throwable, including an absent class or a failing init, is caught and logged, so
         // the registrations above stay in effect and the success log is still written.
         Class clazz = Class.forName("com.bytedance.live.render.engine.lynx.LynxRenderModuleInitializer");
         Object instance = clazz.newInstance();
         if (instance == null) {
            RenderLogger.logError("GiftRenderer", "init lynx module fail, instance is null");
         } else if (instance instanceof GiftInitializer) {
            GiftInitializer initializer = (GiftInitializer)instance;
            if (initializer == null) {
               RenderLogger.logError("GiftRenderer", "init lynx module fail, initializer is null");
            } else {
               initializer.init(context);
            }
         } else {
            RenderLogger.logError("GiftRenderer", "init lynx module fail, initializer is null");
         }
      } catch (Throwable e) {
         RenderLogger.logException("GiftRenderer", "init lynx module fail", e);
      }

      RenderLogger.logDebug("GiftRenderer", "GiftRender#init success");
   }
}
