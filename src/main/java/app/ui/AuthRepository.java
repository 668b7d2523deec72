/*
 * Abstract AuthProcessor base that AuthRepositoryFactory returns; declares nothing further.
 */
package app.ui;

public abstract class AuthRepository implements AuthProcessor {
}
