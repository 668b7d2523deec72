package app.ui;

import com.bytedance.pipo.stellar.base.model.CardDO;

/**
 * Factory interface for creating card instances.
 */
public interface CardFactory3<T extends ActionSheetCard> {
    /**
     * Creates a card from the given DO.
     *
     * @param dataObject The card DO containing card data
     * @return The created card instance
     */
    T createCard(CardDO dataObject);

    /**
     * Returns the card type this factory creates.
     *
     * @return The card type string
     */
    String getCardType();
}
