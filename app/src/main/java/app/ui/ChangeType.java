package app.ui;

/**
 * What changed in an edited link: its title or its address.
 */
public enum ChangeType {
    TITLE_CHANGE, LINK_CHANGE
}
