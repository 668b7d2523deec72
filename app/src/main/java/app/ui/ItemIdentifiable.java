/*
 * Extends DiffItem2 so that each item also supplies a string id.
 */
package app.ui;

public interface ItemIdentifiable extends DiffItem2 {
  String getItemId();
}
