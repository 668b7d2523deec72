/*
 * Decides whether the skylight display may show and starts its time window. It requires both the
 * podcast-availability check and the unfold switch. It then allows showing for a configured number
 * of seconds after the first time it returned true, and it records that first time in the Keva
 * store.
 */
package app.ui;

import com.bytedance.keva.Keva;

import kotlin.jvm.functions.Function0;

    public final class LiveSkylightDisplayGate extends LambdaBase implements Function0 {
        public LiveSkylightDisplayGate() {
            super(0);
        }

        @Override
        public final Object invoke() {
            boolean podcastAvailable = (boolean) LiveSkylightUnfoldGate.liveSkylightPodcastAvailable.getValue();
            boolean unfoldEnabled
                = LiveSkylightUnfoldGate.liveSkylightUnfoldEnabled;
            boolean shouldShow;
            if (!podcastAvailable || !unfoldEnabled) {
                shouldShow = false;
            } else {
                // Allowed only within the configured number of seconds after the first recorded time
                long currentTimeMillis = System.currentTimeMillis();
                // With no stored time, the default is now, so the gap is 0 and the check passes.
                // With a limit of 3600 seconds, a gap of 4000 seconds fails. Multiplying by 1000L
                // keeps the product a long.
                shouldShow = currentTimeMillis - ((Keva) SkylightUnfoldStore.setting.getValue()).getLong(SkylightUnfoldStore.timestampKey, currentTimeMillis) <=
                    ((Number) SkylightUnfoldStore.expirySeconds.getValue()).intValue() * 1000L;
            }

            Boolean result = shouldShow;
            if (result) {
                // Record the first time only
                DeferredValue2 settingLazy = SkylightUnfoldStore.setting;
                Keva keva = (Keva) settingLazy.getValue();
                String key = SkylightUnfoldStore.timestampKey;
                if (!keva.contains(key)) {
                    ((Keva) settingLazy.getValue()).storeLong(key, System.currentTimeMillis());
                }
            }

            return result;
        }
    }
