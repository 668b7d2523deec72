/*
 * A marker type with no methods, returned by PageKeyLookup.matchSchema.
 */
package app.ui;

public interface SchemaMatchResult {
}
