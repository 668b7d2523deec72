/*
 * ListenerBaseQueue fixed to ListenerNode elements, with no behaviour of its own.
 */
package app.ui;

public final class ListenerQueue extends ListenerBaseQueue<ListenerNode> {
}
