package app.ui;

import com.bytedance.scene.Scene;

/**
 * Lets through at most n scenes and then rejects every later one; the scene itself is never
 * inspected, only the shared countdown.
 */
public class CountingSceneFilter implements SceneFilter<Scene> {
        /**
         * Remaining number of accepts; public, so other code can read it or reset it to open the
         * filter again.
         */
        public int remaining;

        public CountingSceneFilter(final int n) {
            this.remaining = n;
        }

        @Override
        public final boolean accept(final Scene scene) {
            // Reads the field once and writes back one less. For example, n = 2 accepts the first
            // two calls and rejects the third; n of zero or less rejects from the first call.
            final int remaining = this.remaining;
            if (remaining <= 0) {
                return false;
            }
            this.remaining = remaining - 1;
            return true;
        }
    }
