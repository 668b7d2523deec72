/*
 * Lookup tables that turn integer result codes from the crypto layer into readable text, with one
 * map for each kind of operation. The same code means different things in different tables, so a
 * caller must use the table that matches the call that produced the code. For example, 1 reads
 * "Cache is valid" in initErrorMessages but "RSA" in encryptionTypeMessages, and -101 reads "Parse
 * eAppKey failed" on initialisation but "No response" on key validation.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public final class CryptoErrorMessages {
    // Initialisation error message
    public static final Map<Integer, String> initErrorMessages = MapUtilsKt.mapOfPairs(
            new Pair<>(0, "Success"),
            new Pair<>(1, "Cache is valid"),
            new Pair<>(-100, "No response"),
            new Pair<>(-101, "Parse eAppKey failed"),
            new Pair<>(-102, "Base64 failed"),
            new Pair<>(-103, "Verify signature failed"),
            new Pair<>(-104, "Invalid response"),
            new Pair<>(-105, "Keystore failed"),
            new Pair<>(-106, "RequestContext failed"),
            new Pair<>(-107, "Initialization failed")
    );

    // Key verification error message
    public static final Map<Integer, String> keyValidationMessages = MapUtilsKt.mapOfPairs(
            new Pair<>(0, "Success"),
            new Pair<>(-100, "Key validation failed"),
            new Pair<>(-101, "No response")
    );

    // Encryption Type Description
    public static final Map<Integer, String> encryptionTypeMessages = MapUtilsKt.mapOfPairs(
            new Pair<>(1, "RSA"),
            new Pair<>(2, "DE"),
            new Pair<>(3, "PERSIST"),
            new Pair<>(-1, "Encryption failed")
    );

    // Decrypted Result Description
    public static final Map<Integer, String> decryptResultMessages = MapUtilsKt.mapOfPairs(
            new Pair<>(0, "DE decrypt success"),
            new Pair<>(1, "RSA decrypt success"),
            new Pair<>(2, "DE and Fallback mismatch"),
            new Pair<>(3, "RSA and Fallback mismatch"),
            new Pair<>(-1, "Ciphertext format error"),
            new Pair<>(-2, "Decryption failed")
    );

    // Encryption Key Result Description
    public static final Map<Integer, String> encryptorResultMessages = MapUtilsKt.mapOfPairs(
            new Pair<>(0, "SymmetricEncryptor success"),
            new Pair<>(1, "AsymmetricEncryptorKey success"),
            new Pair<>(-1, "SymmetricEncryptor failed"),
            new Pair<>(-2, "AsymmetricEncryptorKey failed")
    );

}
