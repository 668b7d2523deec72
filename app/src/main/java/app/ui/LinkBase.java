package app.ui;

/**
 * The model behind an item of the gift panel (a gift, a banner): what the panel's item shows.
 */
public class LinkBase {
}
