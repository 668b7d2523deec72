/*
 * Kotlin zero-argument function that returns a new, empty LinkedHashMap on each invoke, for use as
 * a lazy initializer.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;

import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function0;

/**
 * 懒加载工厂 — 创建空的 LinkedHashMap。
 */
public final class RoomTokenMapFactory extends Lambda implements Function0 {

    public RoomTokenMapFactory() {
        super(0);
    }

    @Override  /* invoke() */
    public final Object invoke() {
        // Insertion-ordered map; nothing is cached, so each call yields a separate map.
        return new LinkedHashMap();
    }
}
