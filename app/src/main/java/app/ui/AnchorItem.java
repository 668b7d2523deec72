package app.ui;

/**
 * One anchor that a video can carry (a link, a product, a place), as its panel lists it.
 */
public class AnchorItem {
}
