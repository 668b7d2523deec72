package app.ui;

/**
 * The size of a pinned leads card.
 */
public enum CardType {
    LARGE_CARD, SMALL_CARD, BENEFIT_IMPACT_CARD
}
