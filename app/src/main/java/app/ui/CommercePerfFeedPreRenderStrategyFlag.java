/*
 * Supplies the boolean setting commerce_perf_feed_pre_render_strategy, read on each invoke() call
 * with false passed alongside the key.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

    public final class CommercePerfFeedPreRenderStrategyFlag extends Lambda implements Function0 {
        public CommercePerfFeedPreRenderStrategyFlag() {
            super(0);
        }

        @Override
        public final Object invoke() {
            // getClass() throws NullPointerException here if getInstance() returns null, and it
            // runs before the static read.
            SettingsManager.getInstance().getClass();
            return SettingsManager.getBooleanValue("commerce_perf_feed_pre_render_strategy", false);
        }
    }
