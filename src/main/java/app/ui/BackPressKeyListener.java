/*
 * Routes hardware key presses to the recording controller: key code 4 (KeyEvent.KEYCODE_BACK)
 * calls popBack unless isBackBlocked reports true.
 */
package app.ui;

import android.view.KeyEvent;

public final class BackPressKeyListener implements Confidence {

        public final RecordingFragmentController handler;

        public BackPressKeyListener(RecordingFragmentController recordingFragmentController) {
            super();
            this.handler = recordingFragmentController;
        }

        @Override
        public final boolean onKeyDown(int i, KeyEvent keyEvent) {
            // Consume the back key; only pop when back is not blocked
            if (i == 4) {
                if (!this.handler.isBackBlocked()) {
                    this.handler.popBack();
                }
                // Returns true even while back is blocked, so the press is never passed on.
                return true;
            }
            return false;
        }

        @Override
        public final boolean isHandled() {
            // Always false, whatever onKeyDown did with a key.
            return false;
        }
    }
