/*
 * Final class that declares no fields or methods, so it carries no state.
 */
package app.ui;

public final class EmptyHolderA35 {
}
