/*
 * Keeps the sampling decision in a Kotlin lazy, so it is made on the first getValue() and reused
 * afterwards.
 */
package app.ui;

import kotlin.Lazy;
import kotlin.LazyKt;

    public final class ImConvLoadEventSampleHolder {
        public static final Lazy imConvLoadEventSample;

        static {
            imConvLoadEventSample = LazyKt.lazy(new ImConvLoadEventSampleFlag());
        }

    }
