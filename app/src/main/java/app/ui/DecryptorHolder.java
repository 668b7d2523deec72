/*
 * Keeps one shared StringDecryptor in a static field that is null until assigned.
 */
package app.ui;

public final class DecryptorHolder {
    public static StringDecryptor decryptor;
}
