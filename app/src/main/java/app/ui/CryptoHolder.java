/*
 * Holds one crypto primitive, a Cipher, Mac or Signature, set by the constructor used; the other
 * two fields start null.
 */
package app.ui;

import java.security.Signature;

import javax.crypto.Cipher;
import javax.crypto.Mac;

public final class CryptoHolder {
    public Cipher cipher;
    public Mac mac;
    public Signature signature;

    public CryptoHolder(Signature signature) {
        this.signature = signature;
    }

    public CryptoHolder(Cipher cipher) {
        this.cipher = cipher;
    }

    public CryptoHolder(Mac mac) {
        this.mac = mac;
    }
}
