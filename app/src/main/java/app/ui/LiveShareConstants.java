/*
 * An empty final class that declares no fields, constants or methods.
 */
package app.ui;

public final class LiveShareConstants {
}
