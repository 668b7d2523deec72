package app.ui;

import kotlin.coroutines.Continuation;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function2;

/**
 * 资源选择器注册表 维护不同资源类型的选择器函数
 */
public final class ResourceSelectorRegistry {
    
    // 资源选择器映射 资源类型 -> 选择器函数
    public static final ConcurrentHashMap<String, Function2<Object, Continuation<? super List<? extends Resource2>>, Object>> selectors = 
            new ConcurrentHashMap<>();
}
