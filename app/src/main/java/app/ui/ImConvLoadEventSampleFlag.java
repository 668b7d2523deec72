/*
 * Decides sampling by the clock: it returns true when the current milliseconds modulo 100 fall
 * below the im_conv_load_event_sample rate. For example, a rate of 30 passes remainders 0 to 29,
 * and a rate of 100 or more always passes.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

    public final class ImConvLoadEventSampleFlag extends Lambda implements Function0 {
        public ImConvLoadEventSampleFlag() {
            super(0);
        }

        @Override
        public final Object invoke() {
            SettingsManager.getInstance().getClass();
            int sampleRate = SettingsManager.getIntValue("im_conv_load_event_sample", 100);
            return System.currentTimeMillis() % ((long) 100) < ((long) sampleRate);
        }

    }
