package app.ui;

/**
 * Has no members, so there is nothing to read here.
 */
public final class LinkMicConstants {
}
