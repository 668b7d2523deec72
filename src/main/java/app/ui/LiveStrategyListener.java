/*
 * Reacts to strategy readiness by resetting the strategy controller and then refreshing
 * strategies; change, removal and addition callbacks do nothing.
 */
package app.ui;

public final class LiveStrategyListener implements StrategyCallback {

  public final LiveCoreImpl liveCore;

  public LiveStrategyListener(LiveCoreImpl core) {
    liveCore = core;
  }

  @Override
  public void onReady() {
    liveCore.strategyManager.controller.reset();
    liveCore.refreshStrategies();
  }

  @Override
  public void onChanged(String[] modes) {}

  @Override
  public void onRemoved(String[] modes) {}

  @Override
  public void onAdded(String[] modes) {}
}
