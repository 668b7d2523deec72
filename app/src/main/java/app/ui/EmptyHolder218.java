/*
 * Final class with no members; SkylightStoryCollectionDaoImpl keeps one instance of it in a field.
 */
package app.ui;

public final class EmptyHolder218 {
}
