package app.ui;

/**
 * The data of one card in a list of cards (a search result, a feed item).
 */
public interface CardModel {
}
