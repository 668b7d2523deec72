package app.ui;

/**
 * The tracking parameters of one search result item.
 */
public class ItemMobParam {
}
