/*
 * Counting filter fixed at a count of one, so it accepts only the first scene.
 */
package app.ui;

public final class SingleUseSceneFilter extends CountingSceneFilter {
        public SingleUseSceneFilter() {
            super(1);
        }
    }
