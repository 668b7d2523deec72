/*
 * Holds seven immutable, possibly null prompt fields that are set once by the full constructor;
 * the two shorter constructors pass nulls to it for every field.
 */
package app.ui;

public final class ChatPromptInfo {
  public final String id;

  public final String name;

  public final String description;

  /**
   * The order is a boxed Integer so that it can be null.
   */
  public final Integer order;

  public final String url;

  public final String label;

  public final String extra;

  public ChatPromptInfo() {
    this(null, null, null, null, null, null, null);
  }

  public ChatPromptInfo(int flags) {
    this(null, null, null, null, null, null, null);
  }

  public ChatPromptInfo(String id, String name, String description, Integer order, String url, String label, String extra) {
    this.id = id;
    this.name = name;
    this.description = description;
    this.order = order;
    this.url = url;
    this.label = label;
    this.extra = extra;
  }
}
