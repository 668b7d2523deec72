/*
 * Card module view for popup card state that also receives flash-sale stock updates and reports
 * whether it can be selected.
 */
package app.ui;

public interface PopupCardPresenter2 extends CardModuleView<PopupCardState, ViewStringConsumer>, FlashSaleStockListener {
   boolean isSelectable();
}
