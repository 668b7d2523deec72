/*
 * Dispose hook for the preview engine state. It disposes the _03s5 held in stateRef if there is
 * one, then sets stateRef to null, so a repeated dispose finds nothing to release.
 */
package app.ui;

import com.ss.android.ugc.aweme.social.creation.mediapicker.ui.preview.PurePreviewMediaEngine;

import X._03Z1;
import X._03s5;

public final class PreviewEngineDisposable implements Disposable5 {

        public final _03Z1 stateRef;

        public PreviewEngineDisposable(_03Z1 stateRef) {
            this.stateRef = stateRef;
        }

        @Override
        public final void dispose() {
            _03Z1 state = stateRef;
            PreviewEngineCompanion companion = PurePreviewMediaEngine.Companion;
            _03s5 disposable = (_03s5) state.getValue();
            if (disposable != null) {
                disposable.dispose();
            }
            stateRef.setValue(null);
        }

}
