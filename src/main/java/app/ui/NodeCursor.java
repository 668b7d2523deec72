/*
 * Moves forward through a singly linked list of TextNode4 nodes, starting at the head and
 * remembering the tail.
 */
package app.ui;

public final class NodeCursor {
  public TextNode4 current;
  public TextNode4 head;
  public TextNode4 tail;

  /**
   * The node must be non-null, and the tail is found by following next links to the end.
   */
  public NodeCursor(TextNode4 node) {
    this.head = node;
    this.current = node;
    this.tail = node;

    while (tail.next != null) {
      tail = tail.next;
    }
  }

  /**
   * At the last node it returns false and stays there; otherwise it moves one step.
   */
  public boolean advance() {
    if (current.next == null) {
      return false;
    }
    current = current.next;
    return true;
  }

  @Override
  public String toString() {
    TextNode4 node = head;
    StringBuilder builder = new StringBuilder();
    // A comma follows every node, so nodes printing as A and B give {A,B,}.
    while (node != null) {
      builder.append(node.toString()).append(",");
      node = node.next;
    }
    return StringBuilderCache.build(
        StringBuilderCache.obtain().append("{").append(builder.toString()).append("}"));
  }
}
