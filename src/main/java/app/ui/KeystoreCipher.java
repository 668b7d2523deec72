/*
 * Encrypts and decrypts strings with an AES-GCM key kept under one fixed Android Keystore alias.
 * encrypt creates that key when it is absent, while decrypt refuses to run without it, so a value
 * can only be decrypted while the keystore still holds the key that encrypted it.
 */
package app.ui;

import android.security.keystore.KeyGenParameterSpec;
import android.util.Base64;

import java.io.IOException;
import java.nio.charset.Charset;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.GCMParameterSpec;

public final class KeystoreCipher implements StringCipher {
   @Override
   public final String encrypt(String in) throws IOException, InvalidAlgorithmParameterException, InvalidKeyException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableKeyException, CertificateException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
      Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
      KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
      keyStore.load(null);
      Key key = keyStore.getKey("pipo_key23", null);
      if (key == null) {
         KeyGenerator keyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
         // The key is 256-bit and usable for both encryption and decryption; randomized encryption
         // stays at its default, so the cipher chooses the IV.
         keyGenerator.init(new KeyGenParameterSpec.Builder("pipo_key23", 3).setBlockModes("GCM")
               .setEncryptionPaddings("NoPadding").setKeySize(256).build());
         key = keyGenerator.generateKey();
      }

      // Mode 1 is ENCRYPT_MODE; no IV is passed, so getIV below returns the one the cipher
      // generated.
      cipher.init(1, key);
      byte[] iv = cipher.getIV();
      // GCM appends a 16-byte tag: a 2-byte input gives 18 encrypted bytes and, with the 12-byte
      // IV, a 30-byte output.
      byte[] encrypted = cipher.doFinal(in.getBytes(Charset.forName("UTF-8")));
      // output is the IV followed by the ciphertext
      byte[] out = new byte[iv.length + encrypted.length];
      System.arraycopy(iv, 0, out, 0, iv.length);
      System.arraycopy(encrypted, 0, out, iv.length, encrypted.length);
      // Flag 0 is Base64.DEFAULT, which wraps long output with line breaks; decrypt decodes with
      // the same flag.
      return Base64.encodeToString(out, 0);
   }

   @Override
   public final String decrypt(String in) throws MissingKeyException, IOException, InvalidAlgorithmParameterException, InvalidKeyException, KeyStoreException, NoSuchAlgorithmException, UnrecoverableKeyException, CertificateException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
      byte[] data = Base64.decode(in, 0);
      // The first 12 decoded bytes are taken as the IV and the rest as ciphertext plus tag,
      // matching encrypt; decoded input shorter than 12 bytes fails at the array allocation.
      byte[] iv = new byte[12];
      int length = data.length - 12;
      byte[] encrypted = new byte[length];
      System.arraycopy(data, 0, iv, 0, 12);
      System.arraycopy(data, 12, encrypted, 0, length);
      Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
      GCMParameterSpec spec = new GCMParameterSpec(128, iv);
      KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
      keyStore.load(null);
      Key key = keyStore.getKey("pipo_key23", null);
      // decrypt never creates the key, because a new key could not read earlier ciphertext;
      // MissingKeyException is thrown instead.
      if (key == null) {
         throw new MissingKeyException();
      }

      // Mode 2 is DECRYPT_MODE; doFinal throws AEADBadTagException when the tag does not verify.
      cipher.init(2, key, spec);
      byte[] decrypted = cipher.doFinal(encrypted);
      return new String(decrypted, Charset.forName("UTF-8"));
   }
}
