/*
 * Zero-argument Kotlin function that returns a fresh empty LinkedList on each call;
 * PreloadDispatcher uses it for the hot-tab task queue.
 */
package app.ui;

import java.util.LinkedList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HotQueueFactory extends Lambda implements Function0 {
    public HotQueueFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new LinkedList<>();
    }
}
