/*
 * Abstract AuthProcessor base that AuthStrategyFactory returns; declares nothing further.
 */
package app.ui;

public abstract class AuthStrategy implements AuthProcessor {
}
