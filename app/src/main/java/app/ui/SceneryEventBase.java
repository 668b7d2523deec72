/*
 * Abstract type that adds nothing to DiffItem, giving its subclasses one shared supertype.
 */
package app.ui;

public abstract class SceneryEventBase implements DiffItem {
}
