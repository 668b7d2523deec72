/*
 * Stateless marker implementing AssemState; it carries no fields or behavior.
 */
package app.ui;

public final class EmptyUiEvent implements AssemState {}
