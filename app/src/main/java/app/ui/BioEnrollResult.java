/*
 * Immutable output of the enroll callback; its challenge field holds the Base64 signature of the
 * challenge, not the raw text.
 */
package app.ui;

import java.security.KeyPair;

public final class BioEnrollResult {
    public final String sessionId;
    public final KeyPair keyPair;
    public final String challenge;

    public BioEnrollResult(String sessionId, KeyPair keyPair, String challenge) {
        this.sessionId = sessionId;
        this.keyPair = keyPair;
        this.challenge = challenge;
    }
}
