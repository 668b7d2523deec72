/*
 * Encrypts strings with an AES-GCM key under a fixed Android Keystore alias, using FallbackCipher
 * when the keystore cannot be used. The constructor makes sure a usable secret key exists and, on
 * any failure, sets a static flag that switches encrypt to the fallback for every instance.
 * loadKey creates the key on demand, createKey retries transient keystore errors, and encryptBytes
 * frames the IV with the ciphertext. decrypt chooses its path from the marker on the input, not
 * from the flag, so the path is decided per value.
 */
package app.ui;

import android.security.keystore.KeyGenParameterSpec;
import android.util.Base64;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.ProviderException;
import java.security.SecureRandom;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.GCMParameterSpec;

import kotlin.Unit;
import kotlin.text.Charsets;
import kotlin.text.a0;
import kotlin.text.u;

public final class PnsSymmetricCipher implements CipherBackend {
   public final String alias;
   /**
    * Static and set only to true, by the constructor in this class, so after one failed
    * construction every instance encrypts through FallbackCipher for the rest of the process.
    */
   public static boolean useFallback;

   public final void createKey() throws InvalidAlgorithmParameterException, NoSuchAlgorithmException, NoSuchProviderException {
      long delayMs = 100L;
      int attempts = 0;
      // up to three attempts; the delay doubles and is capped at 500 ms
      while (attempts <= 2) {
         try {
            KeyGenerator keyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
            keyGenerator.init((new KeyGenParameterSpec.Builder(this.alias, 3)).setBlockModes("GCM").setEncryptionPaddings("NoPadding").setRandomizedEncryptionRequired(false).build());
            keyGenerator.generateKey();
            return;
         } catch (Exception e) {
            // Only ProviderException, NoSuchProviderException and
            // InvalidAlgorithmParameterException are retried; any other exception is rethrown at
            // once.
            if (!(e instanceof ProviderException) && !(e instanceof NoSuchProviderException) && !(e instanceof InvalidAlgorithmParameterException)) {
               throw e;
            }

            int nextAttempt = attempts + 1;
            // After the third failed attempt (attempts is 2) the exception propagates; before that
            // the waits are 100 ms, then 200 ms.
            if (attempts >= 2) {
               throw e;
            }

            try {
               Thread.sleep(delayMs);
            } catch (InterruptedException interrupted) {
               // The interrupt flag is restored before the keystore exception is rethrown, so
               // callers can still see the interruption.
               ViewUtils5.currentThread().interrupt();
               throw e;
            }

            delayMs *= 2L;
            if (delayMs > 500L) {
               delayMs = 500L;
            }

            attempts = nextAttempt;
         }
      }
   }

   public final Key loadKey() throws IOException, InvalidAlgorithmParameterException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableKeyException, CertificateException {
      KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
      keyStore.load(null);
      // A missing entry is generated and then looked up again under the same alias.
      Key keyEntry = keyStore.getKey(this.alias, null);
      if (keyEntry == null) {
         this.createKey();
         return keyStore.getKey(this.alias, null);
      } else {
         return keyEntry;
      }
   }

   public PnsSymmetricCipher() {
      this.alias = "pns_sym_key";
      // The elapsed time covers loading, checking and any key creation, and is reported with
      // status 0 on success or -1 on failure.
      long startTime = System.currentTimeMillis();
      Object result;
      try {
         KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
         keyStore.load(null);
         if (!keyStore.containsAlias("pns_sym_key")) {
            this.createKey();
         } else {
            Object isSecretKey;
            try {
               // An existing entry counts as usable only if it is a SecretKeyEntry; an exception
               // while reading it counts as unusable.
               isSecretKey = keyStore.getEntry("pns_sym_key", null) instanceof KeyStore.SecretKeyEntry;
               Result2.constructor_impl(isSecretKey);
            } catch (Throwable e) {
               isSecretKey = new ResultFailure(e);
               Result2.constructor_impl(isSecretKey);
            }

            // an entry that is not a usable secret key is replaced
            if (!(Boolean) (Result2.exceptionOrNull_impl(isSecretKey) != null ? Boolean.FALSE : isSecretKey)) {
               keyStore.deleteEntry(this.alias);
               this.createKey();
            }
         }

         CryptoStatusReporter.reportKeystoreStatus(0, System.currentTimeMillis() - startTime);
         result = Unit.INSTANCE;
         Result2.constructor_impl(result);
      } catch (Throwable e) {
         result = new ResultFailure(e);
         Result2.constructor_impl(result);
      }

      // Any throwable during the setup above still leaves the object constructed, but switches all
      // instances to the fallback.
      if (Result2.exceptionOrNull_impl(result) != null) {
         useFallback = true;
         CryptoStatusReporter.reportKeystoreStatus(-1, System.currentTimeMillis() - startTime);
      }
   }

   public final byte[] encryptBytes(byte[] in) throws IOException, InvalidAlgorithmParameterException, InvalidKeyException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableKeyException, CertificateException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
      Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
      SecureRandom random = SecureRandom.getInstance("SHA1PRNG");
      // The IV is chosen here rather than by the cipher, which the key allows because createKey
      // turns off randomized encryption required.
      byte[] iv = new byte[12];
      random.nextBytes(iv);
      cipher.init(1, this.loadKey(), new GCMParameterSpec(128, iv));
      byte[] encrypted = cipher.doFinal(in);
      // layout: IV length, IV, ciphertext
      ByteBuffer buffer = ByteBuffer.allocate(4 + iv.length + encrypted.length);
      buffer.putInt(iv.length);
      buffer.put(iv);
      buffer.put(encrypted);
      return buffer.array();
   }

   public final String encrypt(String in) {
      // Empty input returns null in both encrypt and decrypt.
      if (in.length() == 0) {
         return null;
      } else {
         if (!useFallback) {
            try {
               return Base64.encodeToString(this.encryptBytes(in.getBytes(Charsets.UTF_8)), 0);
            } catch (Exception e) {
               ViewUtils5.logException(e);
            }
         }

         // The marker prefix separates fallback output from Base64 keystore output; decrypt checks
         // the input against the same marker.
         return "#FALLBACK#" + FallbackCipher.INSTANCE.encrypt(in, false);
      }
   }

   public final String decrypt(String in) {
      if (in.length() == 0) {
         return null;
      } else if (u.LJJIII(in, "#FALLBACK#", false)) {
         return FallbackCipher.INSTANCE.decrypt(a0.LJJJJL("#FALLBACK#", in));
      } else {
         try {
            // Flag 2 is Base64.NO_WRAP. The frame is read as encryptBytes writes it: a 4-byte
            // length, that many IV bytes, then ciphertext with tag.
            ByteBuffer buffer = ByteBuffer.wrap(Base64.decode(in, 2));
            byte[] iv = new byte[buffer.getInt()];
            buffer.get(iv);
            byte[] encrypted = new byte[buffer.remaining()];
            buffer.get(encrypted);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(2, this.loadKey(), new GCMParameterSpec(128, iv));
            byte[] decrypted = cipher.doFinal(encrypted);
            return decrypted != null ? new String(decrypted, Charsets.UTF_8) : null;
         } catch (Exception e) {
            ViewUtils5.logException(e);
            return null;
         }
      }
   }

   /**
    * The int argument is ignored; construction is the same as in the no-argument form.
    */
   public PnsSymmetricCipher(final int n) {
      this();
   }
}
