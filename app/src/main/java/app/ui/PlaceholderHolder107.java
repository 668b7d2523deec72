/*
 * Declares a final class that has no members or behaviour.
 */
package app.ui;

public final class PlaceholderHolder107 {

    }
