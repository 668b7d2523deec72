package app.ui;

/**
 * The loop count is fixed when the backend is constructed.
 */
public final class FixedLoopAnimationBackend extends BackendWrapper<FrameBackend> {

   public final int loopCount;

   public FixedLoopAnimationBackend(FrameBackend backend, int loopCount) {
      super(backend);
      this.loopCount = loopCount;
   }

   @Override
   public final int getLoopCount() {
      return this.loopCount;
   }
}
