/*
 * DiffOptions implementation with an empty body that adds nothing of its own.
 */
package app.ui;

public final class NoOpDiffOptions implements DiffOptions {
}
