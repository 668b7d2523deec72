/*
 * List item contract that adds a type string and a unique key to DiffItem.
 */
package app.ui;

public interface FriendsV3Item extends DiffItem {
  String getType();

  String getUniqueKey();
}
