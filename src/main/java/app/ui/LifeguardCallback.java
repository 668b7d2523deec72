/*
 * Empty LifeguardListener that LifeguardProtect registers with the lifeguard service.
 */
package app.ui;

public final class LifeguardCallback implements LifeguardListener {
}
