/*
 * Keeps the cold_boot_thread_adjust_switch value behind a Lazy, so ColdBootThreadAdjustFetcher
 * runs on first getValue.
 */
package app.ui;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class ColdBootThreadAdjust {
   public static final Lazy value = LazyKt.lazy(new ColdBootThreadAdjustFetcher());
}
