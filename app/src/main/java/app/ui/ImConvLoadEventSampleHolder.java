package app.ui;

import kotlin.Lazy;

    public final class ImConvLoadEventSampleHolder {
        public static final Lazy imConvLoadEventSample;

        static {
            // Holds the Boolean sample decision from ImConvLoadEventSampleFlag; cast getValue() to
            // Boolean.
            imConvLoadEventSample = LazyFactory2.lazy(new ImConvLoadEventSampleFlag());
        }

    }
