/*
 * Empty final class with no fields or methods, carrying no state or behaviour.
 */
package app.ui;

public final class MirrorPlaceholder {
}
