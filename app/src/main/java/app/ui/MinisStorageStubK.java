/*
 * An empty final class; it has no members and does nothing.
 */
package app.ui;

public final class MinisStorageStubK {
}
