/*
 * A single-method interface that maps one string to another. DecryptorHolder holds an instance of
 * it.
 */
package app.ui;

public interface StringDecryptor {
    String decrypt(String string);
}
