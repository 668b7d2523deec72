/*
 * Supplies the layer manager held by a page binding, read fresh on each call.
 */
package app.ui;

public final class MixSearchConfigSource implements MixSearchResultProvider {
  public final PageBinding holder;

  public MixSearchConfigSource(PageBinding holder) {
    this.holder = holder;
  }

  @Override
  public final WidgetLayerManager getResult() {
    return holder.layerManager;
  }
}
