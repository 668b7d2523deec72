/*
 * Empty final class that declares no fields and no methods of its own.
 */
package app.ui;

public final class SearchStubA {
}
