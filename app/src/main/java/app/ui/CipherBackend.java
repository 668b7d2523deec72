/*
 * Empty marker interface; callers cast the CipherProvider result to PnsSymmetricCipher.
 */
package app.ui;

public interface CipherBackend {
}
