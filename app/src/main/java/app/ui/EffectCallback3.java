/*
 * Declares an empty interface with no methods, so implementing it brings no contract.
 */
package app.ui;

public interface EffectCallback3 {
}
