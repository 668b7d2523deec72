/*
 * Callback contract with two no-argument hooks, clear and start, that implementers supply.
 */
package app.ui;

public interface BoostGlovesEffectListener {
	void clear();

	void start();
}
