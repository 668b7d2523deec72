/*
 * Declares a memberless final class that offers nothing beyond what Object provides.
 */
package app.ui;

public final class FoldStateFoldSwitchMap {
}
