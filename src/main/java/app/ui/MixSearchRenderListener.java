package app.ui;

/**
 * Callbacks for render progress: kit creation, service container creation, render start and first
 * frame.
 */
public interface MixSearchRenderListener {
  void onPostKitCreated(KitView kitView);

  void onServiceContainerCreated(HybridContext serivceContainerManager);

  void onRenderStart();

  void onFirstFrameRendered();
}
