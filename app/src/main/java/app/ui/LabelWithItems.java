/*
 * Immutable text plus string list; the list is kept by reference, not copied.
 */
package app.ui;

import java.util.List;

public final class LabelWithItems {
  public LabelWithItems(String text, List<String> items) {
    this.text = text;
    this.items = items;
  }

  public final String text;

  public final List<String> items;

}
