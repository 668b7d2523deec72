/*
 * Builds a KeyWrapper from an alias with a fixed prefix, and derives a fingerprint string from a
 * key pair's public key through a name-based UUID.
 */
package app.ui;

import java.security.KeyPair;
import java.util.UUID;

public final class KeyUtils {
   public static KeyWrapper forAlias(String alias) {
      StringBuilder builder = StringBuilderUtils.newBuilder().append("pipo_vc_bio_").append(alias);
      return new KeyWrapper(StringBuilderUtils.finish(builder));
   }

   public static String fingerprint(KeyPair pair) {
      // nameUUIDFromBytes yields the same version 3 UUID for the same encoded public key.
      UUID uuid = UUID.nameUUIDFromBytes(pair.getPublic().getEncoded());
      return StringUtils11.truncateTo(64, uuid.toString());
   }
}
