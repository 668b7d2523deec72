/*
 * Declares one method through which an implementer returns an array of classes.
 */
package app.ui;

public abstract interface AbilityProvider {

	public abstract Class<?>[] getAbilities();
}
