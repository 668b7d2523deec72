/*
 * Holds three mutable text fields, description, hint and label, all initially null.
 */
package app.ui;

public final class AttributeValues {
  public String description;

  public String hint;

  public String label;
}
