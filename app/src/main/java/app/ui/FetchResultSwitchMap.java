/*
 * Final class without fields or methods, and no other type may extend it.
 */
package app.ui;

public final class FetchResultSwitchMap {
}
