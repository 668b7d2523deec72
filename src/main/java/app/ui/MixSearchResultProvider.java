package app.ui;

/**
 * Single-method source of a widget layer manager.
 */
public interface MixSearchResultProvider {
  WidgetLayerManager getResult();
}
