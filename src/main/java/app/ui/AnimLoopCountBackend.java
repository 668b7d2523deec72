/*
 * Defines an animation backend that reports its loop count from a public mutable field. The
 * constructor sets that field to 1, and callers may overwrite it later.
 */
package app.ui;

public final class AnimLoopCountBackend extends AnimationBackendBase<AnimationBackendConfig> {
    public int loopCount;

    public AnimLoopCountBackend(AnimationBackendConfig animationBackendConfig) {
        super(animationBackendConfig);
        this.loopCount = 1;
        this.loopCount = 1;
    }

    @Override
    public final int getLoopCount() {
        return this.loopCount;
    }
}
