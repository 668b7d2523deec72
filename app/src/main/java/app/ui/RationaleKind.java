/*
 * Abstract base with no members, extended by NoRationale, ShowRationale and Rationale.
 */
package app.ui;

public abstract class RationaleKind {
}
