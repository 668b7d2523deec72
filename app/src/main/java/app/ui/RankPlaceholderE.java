/*
 * An empty final class; it declares nothing beyond the implicit default constructor.
 */
package app.ui;

public final class RankPlaceholderE {
}
