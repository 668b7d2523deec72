/*
 * Callback contract for hover icons: it is told when a HoverNode is entered or exited and reports
 * the current node.
 */
package app.ui;

public interface HoverIconHandler {

  public abstract void onHoverEnter(HoverNode node);

  public abstract void onHoverExit(HoverNode node);

  public abstract HoverNode currentNode();
}
