/*
 * Declares a generic interface joining ExtraParamMarker and EventParam3 with no members of its
 * own.
 */
package app.ui;

public interface KeyedParams<T extends EventParam3> extends ExtraParamMarker, EventParam3 {
}
