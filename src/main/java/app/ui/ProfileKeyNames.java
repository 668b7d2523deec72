/*
 * Builds keys from enum constant names with a0.LJJJJL and "HAS_", lowercased with Locale.ROOT so
 * the result does not depend on device language.
 */
package app.ui;

import java.util.Locale;

import kotlin.text.a0;

public final class ProfileKeyNames {
    public static final String toFlagKey(ProfileFlag profileFlag) {
        return a0.LJJJJL("HAS_", profileFlag.name()).toLowerCase(Locale.ROOT);
    }

    public static final String toKey(BioSignatureKey bioSignatureKey) {
        return a0.LJJJJL("HAS_", bioSignatureKey.name()).toLowerCase(Locale.ROOT);
    }
}
