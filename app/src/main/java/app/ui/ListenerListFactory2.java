/*
 * Kotlin zero-argument function that returns a fresh, empty CopyOnWriteArrayList on each invoke,
 * for use as a lazy initializer.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;

import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.functions.Function0;

/**
 * 监听器列表懒加载工厂 — 创建空的 CopyOnWriteArrayList。
 */
public final class ListenerListFactory2 extends Lambda implements Function0 {

    public ListenerListFactory2() {
        // Arity 0 matches the Function0 contract.
        super(0);
    }

    @Override  /* invoke() */
    public final Object invoke() {
        return new CopyOnWriteArrayList();
    }
}
