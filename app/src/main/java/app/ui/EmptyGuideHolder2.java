/*
 * Declares an empty final class that carries no fields, state or behavior.
 */
package app.ui;

public final class EmptyGuideHolder2 {
}
