/*
 * Empty final class with no members to call or instantiate.
 */
package app.ui;

public final class AuditPlaceholder {}
