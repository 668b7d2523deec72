package app.ui;

/**
 * Declares no members. Referencing it gives a type only, with no constants.
 */
public final class LinkConstants {
}
