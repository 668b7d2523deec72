/*
 * Abstract AuthProcessor with no members, leaving process to subclasses.
 */
package app.ui;

public abstract class AuthProcessorBase implements AuthProcessor {
}
