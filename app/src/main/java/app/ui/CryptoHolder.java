package app.ui;

import java.security.Signature;

import javax.crypto.Cipher;
import javax.crypto.Mac;

/**
 * Each constructor sets exactly one of the three fields; the other two stay null.
 */
public final class CryptoHolder {
    public Cipher cipher;
    public Mac mac;
    public Signature signature;

    public CryptoHolder(Signature signature2) {
        this.signature = signature2;
    }

    public CryptoHolder(Cipher cipher2) {
        this.cipher = cipher2;
    }

    public CryptoHolder(Mac mac2) {
        this.mac = mac2;
    }
}
