/*
 * Lazily creates one shared PnsSymmetricCipher, using double-checked locking on INSTANCE.
 */
package app.ui;

public final class CipherProvider {
    public static PnsSymmetricCipher cachedProvider;
    public static final CipherProvider INSTANCE = new CipherProvider();

    public static final CipherBackend getProvider() {
        PnsSymmetricCipher pnsSymmetricCipher = cachedProvider;
        if (pnsSymmetricCipher == null) {
            synchronized (INSTANCE) {
                // Reading the field again under the lock stops two racing threads from each
                // building a cipher.
                pnsSymmetricCipher = cachedProvider;
                if (pnsSymmetricCipher == null) {
                    pnsSymmetricCipher = new PnsSymmetricCipher(0);
                    cachedProvider = pnsSymmetricCipher;
                }
            }
        }
        return pnsSymmetricCipher;
    }
}
