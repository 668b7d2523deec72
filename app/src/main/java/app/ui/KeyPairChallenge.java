/*
 * Immutable key pair and challenge; the challenge is stored in the field named tag.
 */
package app.ui;

import java.security.KeyPair;

public final class KeyPairChallenge {
    public final KeyPair keyPair;
    public final String tag;

    public KeyPairChallenge(KeyPair kp, String challenge) {
        keyPair = kp;
        tag = challenge;
    }
}
