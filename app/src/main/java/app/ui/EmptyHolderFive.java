/*
 * Memberless final class whose only constructor is the default no-argument one.
 */
package app.ui;

public final class EmptyHolderFive {
}
