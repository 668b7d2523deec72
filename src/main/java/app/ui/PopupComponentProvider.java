/*
 * Cell spec that can also build a popup presenter from an item and a data source.
 */
package app.ui;

public interface PopupComponentProvider extends SlashCellSpec {
    SparkPopupPresenter createPresenter(ComponentItem componentItem, PoiDataSource poiDataSource);
}
