/*
 * Captures a popup card's buy-button type and whether the button is disabled. The disabled flag is
 * built from the same three conditions as AtmosphereUtils.isUnavailable, and isEmpty keeps the
 * component only for types 0 to 3.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.BuyButtonProperty;

public final class BuyButtonComponent extends ComponentData3<PopupCardState> {

  public Integer buttonType;

  public Boolean disable;

  public final Integer getButtonType() {
    return this.buttonType;
  }

  public final void setButtonType(Integer num) {
    this.buttonType = num;
  }

  public final Boolean getDisable() {
    return this.disable;
  }

  public final void setDisable(Boolean bool) {
    this.disable = bool;
  }

  @Override
  public void init(int i, PopupCardState popupCardState) {
    this.buttonType = Integer.valueOf(popupCardState.popupCard.getBuyButtonType());
    this.disable = popupCardState.disabled || popupCardState.popupCard.isSoldOut() || AtmosphereUtils.isStockExhausted(popupCardState.popupCard);
  }

  @Override
  public boolean isEmpty() {
    // A type such as 4 or -1 makes the component empty; before init runs the field is still null.
    return !CollectionQueries.contains(ListFactory.listOf(new Integer[] { 0, 1, 2, 3 }), this.buttonType);
  }

  public final BuyButtonProperty getBuyButtonProperty(Integer num) {
    // Maps the argument it is given, not the stored buttonType, so callers pass the type they want
    // resolved.
    return PopupCardPropertyMapper.mapToProperty(num);
  }
}
