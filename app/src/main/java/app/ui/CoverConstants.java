/*
 * An empty final class with no members, holding no constants or behavior.
 */
package app.ui;

public final class CoverConstants {
}
