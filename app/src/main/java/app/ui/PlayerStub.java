/*
 * Final class with an empty body, holding no state and no behavior.
 */
package app.ui;

public final class PlayerStub {}
