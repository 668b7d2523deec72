/*
 * Exposes the recording controller's lazily held service as this provider's AbsKitHandler.
 */
package app.ui;

public final class BackPressStateProvider extends DefaultAdSparkProvider {

        public final RecordingFragmentController state;

        public BackPressStateProvider(RecordingFragmentController recordingFragmentController) {
            super();
            this.state = recordingFragmentController;
        }

        @Override
        public final AbsKitHandler getService() {
            // Reads serviceLazy on every call instead of caching it here; the cast throws
            // ClassCastException if the stored value is another type.
            return (AbsKitHandler)this.state.serviceLazy.getValue();
        }
    }
