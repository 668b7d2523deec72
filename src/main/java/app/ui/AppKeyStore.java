/*
 * Persists an app key pair in per-id shared preferences: a plain key, which is written through the
 * PnsSymmetricCipher from CipherProvider, and its encrypted counterpart. The constructor loads
 * both values and the verified flag. The getters return in-memory values and reread preferences
 * whenever those values are empty. updateAppKeys copies a verified current pair into the last-key
 * slots before it stores a new pair, and getLastAppKeyFor hands back the previous plain key only
 * for a matching encrypted key. Each getter and mutator except getPref and putString locks on this
 * instance.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

public final class AppKeyStore {
    public String appKey;
    public String encryptedAppKey;
    public String lastAppKey;
    public String lastEncryptedAppKey;
    public final SharedPreferences prefs;
    public boolean verified;

    /**
     * The name given to SharedPrefsProvider is de_sdk_ followed by the id, so id 42 gives
     * de_sdk_42. A missing app_key leaves appKey as an empty string rather than calling decrypt.
     */
    public AppKeyStore(Context context, String str) {
        Context appContext = ViewUtils.appContext(context);
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append("de_sdk_");
        newBuilder.append(str);
        this.prefs = SharedPrefsProvider.getPrefs(appContext, 0, StringBuilderUtils.build(newBuilder));
        String pref = getPref("e_app_key");
        this.encryptedAppKey = pref;
        String pref2 = getPref("app_key");
        this.appKey = !TextUtils.isEmpty(pref2) ? ((PnsSymmetricCipher) CipherProvider.getProvider()).decrypt(pref2) : "";
        this.verified = this.prefs.getBoolean("is_verified", false);
    }

    /**
     * Sets the timestamp preference to 0 and removes the current pair; the last-key entries, their
     * fields and the verified flag are kept.
     */
    public final void clear() {
        synchronized (this) {
            this.encryptedAppKey = null;
            this.appKey = null;
            this.prefs.edit().putLong("timestamp", 0).apply();
            this.prefs.edit().remove("app_key").remove("e_app_key").apply();
        }
    }

    /**
     * When the cached key is empty, this passes the stored app_key to decrypt, even if that value
     * is the empty string left after clear.
     */
    public final String getAppKey() {
        synchronized (this) {
            if (!TextUtils.isEmpty(this.appKey)) {
                return this.appKey;
            }
            CipherBackend provider = CipherProvider.getProvider();
            String pref = getPref("app_key");
            this.appKey = ((PnsSymmetricCipher) provider).decrypt(pref);
            return this.appKey;
        }
    }

    /**
     * A missing key yields the empty string.
     */
    public final String getPref(String str) {
        return this.prefs.getString(str, "");
    }

    public final String getLastAppKey() {
        synchronized (this) {
            if (!TextUtils.isEmpty(this.lastAppKey)) {
                return this.lastAppKey;
            }
            this.lastAppKey = getPref("last_app_key");
            return this.lastAppKey;
        }
    }

    /**
     * Returns the previous plain key only when str equals the previous encrypted key, checking
     * memory first and then preferences, and caches both values on a preference hit. Any other
     * input, including null or empty, yields null.
     */
    public final String getLastAppKeyFor(String str) {
        synchronized (this) {
            if (!TextUtils.isEmpty(this.lastEncryptedAppKey) && this.lastEncryptedAppKey.equals(str)) {
                return this.lastAppKey;
            }
            String pref = getPref("last_e_app_key");
            if (!TextUtils.isEmpty(pref) && pref.equals(str)) {
                String pref2 = getPref("last_app_key");
                this.lastAppKey = ((PnsSymmetricCipher) CipherProvider.getProvider()).decrypt(pref2);
                this.lastEncryptedAppKey = pref;
                return this.lastAppKey;
            }
            return null;
        }
    }

    public final String getLastEncryptedAppKey() {
        synchronized (this) {
            if (!TextUtils.isEmpty(this.lastEncryptedAppKey)) {
                return this.lastEncryptedAppKey;
            }
            this.lastEncryptedAppKey = getPref("last_e_app_key");
            return this.lastEncryptedAppKey;
        }
    }

    public final boolean isVerified() {
        boolean z;
        synchronized (this) {
            z = this.verified;
        }
        return z;
    }

    /**
     * Memory and the is_verified preference change together under the lock.
     */
    public final void setVerified(boolean z) {
        synchronized (this) {
            this.verified = z;
            this.prefs.edit().putBoolean("is_verified", z).apply();
        }
    }

    /**
     * str is the new encrypted key and str2 the new plain key; the plain key is stored under
     * app_key only after it is encrypted.
     */
    public final void updateAppKeys(String str, String str2) {
        synchronized (this) {
            CipherBackend provider = CipherProvider.getProvider();
            // Only a complete, verified current pair is copied into the last-key slots; an
            // unverified pair is simply overwritten.
            if (!TextUtils.isEmpty(this.appKey) && !TextUtils.isEmpty(this.encryptedAppKey) && this.verified) {
                this.lastEncryptedAppKey = this.encryptedAppKey;
                this.lastAppKey = this.appKey;
                putString("last_app_key", this.appKey);
                putString("last_e_app_key", this.encryptedAppKey);
            }
            // If either new value is empty, the current pair stays, but a verified pair has
            // already been copied above; the verified flag is not touched here.
            if (!TextUtils.isEmpty(str2) && !TextUtils.isEmpty(str)) {
                this.encryptedAppKey = str;
                this.appKey = str2;
                String encrypt = ((PnsSymmetricCipher) provider).encrypt(str2);
                putString("app_key", encrypt);
                putString("e_app_key", str);
            }
        }
    }

    public final void putString(String str, String str2) {
        this.prefs.edit().putString(str, str2).apply();
    }
}
