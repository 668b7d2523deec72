/*
 * Empty abstract base for scroll updates; ScrollingUpdate extends it with an index and a scrolling
 * flag.
 */
package app.ui;

public abstract class ScrollUpdate {
}
