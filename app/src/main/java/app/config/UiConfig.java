/*
 * Empty marker interface extended by the theme, spacing and toolbar style contracts.
 */
package app.config;

public interface UiConfig {
}
