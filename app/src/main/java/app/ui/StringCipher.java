/*
 * String transform contract; SecureStringDecoder picks XorCipher or FallbackCipher by CryptoMode.
 */
package app.ui;

public interface StringCipher {
    String decrypt(String str);

    String encrypt(String str, boolean z);
}
