/*
 * Declares an empty public class with no members, open to subclassing.
 */
package app.ui;

public class BaseModel {
}
