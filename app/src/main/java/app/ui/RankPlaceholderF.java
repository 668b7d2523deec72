/*
 * An empty final class with no fields or methods and no behaviour.
 */
package app.ui;

public final class RankPlaceholderF {
}
