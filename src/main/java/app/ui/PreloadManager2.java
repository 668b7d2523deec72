/*
 * Central dispatcher for preload strategies: strategies sit in a static map keyed by id, the
 * singleton subscribes itself to EventBroadcaster on the first registration, and each incoming
 * event launches one coroutine per strategy whose trigger list contains the event type. The static
 * block registers the built-in strategies and their selectors, some gated by flags, and
 * loadRemoteStrategies adds parsed remote strategies whose ids are not yet taken.
 */
package app.ui;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 预加载管理器 负责协调预加载策略的执行和资源预加载的启动
 */
public final class PreloadManager2 implements PreloadEventListener {
    
    // 预加载策略集合
    public static final ConcurrentHashMap<String, PreloadStrategy> strategies = new ConcurrentHashMap<>();
    
    // 全局开关，为 true 时忽略所有事件
    public static final AtomicBoolean eventsPaused = new AtomicBoolean(false);
    
    // 协程作用域
    public static final ScopeHolder scope = CoroutineScopeFactory2.createScope(CoroutineDispatchers.mainDispatcher);
    
    // 标记是否已订阅事件
    public static boolean subscribed = false;
    
    // 单例实例
    public static final PreloadManager2 INSTANCE = new PreloadManager2();
    
    // 静态初始化时注册默认策略
    static {
        // 注册视频和图片预加载策略
        ChatVideoPreloadStrategy videoStrategy = new ChatVideoPreloadStrategy();
        // Static initializers run in textual order, so strategies, subscribed and INSTANCE already
        // exist here; moving subscribed's false initializer below this block would reset the flag
        // after the first registration and let a later registration add the listener a second
        // time.
        ImagePreloadStrategy imageStrategy = new ImagePreloadStrategy();
        
        // 注册策略到单例实例
        INSTANCE.registerStrategy(videoStrategy);
        INSTANCE.registerStrategy(imageStrategy);
        
        // 注册默认的预加载选择器
        ResourceSelectorRegistry.selectors.put("image", 
                new ImPreloadStrategyCoroutine1(imageStrategy, null));
        ResourceSelectorRegistry.selectors.put("video", 
                new ImPreloadStrategyCoroutine2(videoStrategy, null));

        // 如果开启语音预加载，注册语音预加载策略
        if ((Boolean)ConfigFlags8.voiceFlag.getValue()) {
            VoiceMessagePreloader voicePreloadStrategy = new VoiceMessagePreloader();
            INSTANCE.registerStrategy(voicePreloadStrategy);
            ResourceSelectorRegistry.selectors.put("voice", 
                    new ImPreloadStrategyCoroutine3(voicePreloadStrategy, null));
        }
        
        // 如果开启直播预加载，注册直播预加载策略
        if ((Boolean) FeatureSettings.liveFlag.getValue()) {
            LivePreloadStrategy liveStrategy = new LivePreloadStrategy();
            INSTANCE.registerStrategy(liveStrategy);
            ResourceSelectorRegistry.selectors.put("live", 
                    new ImPreloadStrategyCoroutine4(liveStrategy, null));
        }
        
        // 如果开启消息预加载，注册消息预加载选择器
        if (FeatureSettings.isMessagePreloadEnabled()) {
            // The message type gets only a selector here, with no strategy registered alongside
            // it.
            ResourceSelectorRegistry.selectors.put("message", 
                    new MessageResourceSelector(null));
        }
    }
    
    /**
     * @param strategy 要注册的预加载策略
     */
    public void registerStrategy(PreloadStrategy strategy) {
        // The first registration, made from this class's static block, adds the singleton to the
        // broadcaster's listeners.
        if (!subscribed) {
            subscribed = true;
            // 订阅事件总线
            EventBroadcaster.listeners.add(this);
        }
        // put replaces a strategy with the same id, so a built-in registration overrides; remote
        // loading avoids this by checking the id first.
        strategies.put(strategy.getId(), strategy);
    }
    
    /**
     * 处理预加载事件
     */
    @Override
    public void onEvent(PreloadEvent event) {
        // 如果被全局暂停，则直接返回
        if (eventsPaused.get()) {
            return;
        }
        
        // 遍历所有策略，查找匹配当前事件类型的策略
        for (PreloadStrategy strategy : strategies.values()) {
            // Each matching strategy gets its own coroutine on the main-dispatcher scope, so
            // onEvent returns without waiting for selection; the paused flag is read only once, at
            // entry.
            if (strategy.getTriggerEvents().contains(event.getEventType())) {
                // 在协程中执行策略
                CoroutineLauncher6.launch(
                    scope, 
                    null, 
                    null, 
                    new ExecuteStrategyJob(strategy, event, null), 
                    3
                );
            }
        }
    }
    
    /**
     * @param strategies 从远程加载的策略配置列表
     */
    public void loadRemoteStrategies(List<? extends Map<String, ? extends Object>> strategies) {
        int index = 0;
        for (Map<String, ? extends Object> strategyMap : strategies) {
            try {
                // 使用策略解析器解析策略
                PreloadStrategyChain strategy = StrategyParser.parse(strategyMap);
                // The parameter shadows the static map, hence the qualified name; a null parse
                // result or an id already registered leaves that entry ignored.
                if (strategy != null && !PreloadManager2.strategies.containsKey(strategy.id)) {
                    registerStrategy(strategy);
                }
            } catch (Exception e) {
                // 记录策略加载错误
                StringBuilder error = StringBuilderUtils.newBuilder()
                        .append("Failed to parse remote strategy at index ")
                        .append(index)
                        .append(": ")
                        .append(e.getMessage());
                StringBuilderUtils.build(error);
            }
            // index advances for failed entries too, so a logged index matches the entry's
            // position in the input list.
            index++;
        }
    }
}
