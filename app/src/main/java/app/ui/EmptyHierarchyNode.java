/*
 * A SceneryEvent with no fields or behavior, meaningful only through its type.
 */
package app.ui;

public final class EmptyHierarchyNode implements SceneryEvent {
}
