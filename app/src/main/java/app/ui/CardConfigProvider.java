/*
 * Single accessor through which a component hands out its card configuration.
 */
package app.ui;

public interface CardConfigProvider {
    CardConfig3 getCardConfig();
}
