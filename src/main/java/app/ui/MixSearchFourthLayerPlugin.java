/*
 * Widget layer rule named v_search_fourth_layer that accepts every state it is asked about.
 */
package app.ui;

public final class MixSearchFourthLayerPlugin extends WidgetLayerRule {

  public MixSearchFourthLayerPlugin(WidgetLayerManager manager) {
    super(manager);
  }

  @Override
  public final String getLayerName() {
    return "v_search_fourth_layer";
  }

  @Override
  public final boolean accepts(ComparableTask state) {
    return true;
  }
}
