/*
 * Subclass of BasePlayer2 that adds nothing and inherits all its behaviour unchanged.
 */
package app.ui;

public class BasePlayerWrapper extends BasePlayer2 {
}
