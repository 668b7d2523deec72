/*
 * Empty final class with no fields or methods, carrying no state.
 */
package app.ui;

public final class CreativeHolder {
}
