/*
 * Stateless consumer shared through INSTANCE. Its accept ignores the value and only opens and
 * closes one trace section with a fixed label.
 */
package app.ui;

public final class PanelVisibleObserver<T> implements Consumer2 {
        @Override
        public final void accept(Object value) {
            TraceLogger.begin("BaseInfoStickerListView@2286.observePanelVisibleEvent$2");
            TraceLogger.end("BaseInfoStickerListView@2286.observePanelVisibleEvent$2");
        }

        public static final PanelVisibleObserver INSTANCE = new PanelVisibleObserver();
}
