/*
 * Returns the AES secret key stored in the Android Keystore under the given alias, generating one
 * on first use. The keystore is loaded on each call, so the key is looked up by alias every time
 * rather than cached.
 */
package app.ui;

import android.security.keystore.KeyGenParameterSpec;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

public final class KeyStoreKeyProvider implements KeyProvider {
   @Override
   public final SecretKey getOrCreateKey(String alias) throws IOException, InvalidAlgorithmParameterException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableKeyException, CertificateException {
      KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
      keyStore.load(null);
      if (keyStore.containsAlias(alias)) {
         return (SecretKey) keyStore.getKey(alias, null);
      } else {
         KeyGenerator keyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
         // Purpose 3 allows both encryption and decryption; because randomized encryption is
         // required, callers must let the cipher generate the GCM IV instead of supplying their
         // own.
         keyGenerator.init(new KeyGenParameterSpec.Builder(alias, 3).setBlockModes("GCM").setEncryptionPaddings("NoPadding")
               .setRandomizedEncryptionRequired(true).build());
         return keyGenerator.generateKey();
      }
   }

   public KeyStoreKeyProvider() {
   }
}
