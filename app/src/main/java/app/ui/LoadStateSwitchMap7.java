/*
 * Final class with no body, so it has only the implicit default constructor.
 */
package app.ui;

public final class LoadStateSwitchMap7 {
}
