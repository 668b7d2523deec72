package app.ui;

    public final class ImConvLoadEventSampleHolder {
        public static final DeferredValue2 imConvLoadEventSample;

        static {
            // Holds the Boolean sample decision from ImConvLoadEventSampleFlag; cast getValue() to
            // Boolean.
            imConvLoadEventSample = LazyFactory2.lazy(new ImConvLoadEventSampleFlag());
        }

    }
