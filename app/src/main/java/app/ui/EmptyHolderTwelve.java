/*
 * Memberless final class; the final modifier stops any subclass from being declared.
 */
package app.ui;

public final class EmptyHolderTwelve {
}
