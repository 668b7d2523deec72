/*
 * Immutable input for the enroll callback: a session id, a key pair, and the raw challenge text
 * that gets signed.
 */
package app.ui;

import java.security.KeyPair;

public final class BioEnrollRequest {
    public final String sessionId;
    public final KeyPair keyPair;
    public final String challenge;

    public BioEnrollRequest(String id, KeyPair keyPair, String challenge) {
        this.sessionId = id;
        this.keyPair = keyPair;
        this.challenge = challenge;
    }
}
