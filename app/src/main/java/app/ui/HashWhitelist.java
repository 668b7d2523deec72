/*
 * Exposes one constant set of hex digest strings; code elsewhere can check membership against it.
 */
package app.ui;

import java.util.Set;
import kotlin.collections.ArraysKt;

public final class HashWhitelist {
    /**
     * Kotlin's toSet turns the nine literals into a read-only set, so lookups are by exact string
     * match and any duplicates would collapse.
     */
    public static final Set<String> HASH_WHITELIST = ArraysKt.toSet(new String[]{"9efc59ced00e7e0f6ac654262f8519e38a56d31b3b7c0cdef84ead15a1698d16", "bb48baff60a28f7038f97b88dd4df69910ccc2b44f42ae3af79ccd45915a17e1", "753a91e9fb7964b5eb8d92338b09e4cd505beb37df7876d33d575bfcc16a8db9", "62f57d01a87d69b414552856391aadb7457c03f14b5fd3781ddf0357f9afd7f0", "9502c7e560b2cca1722b8a70a9abf015f1e186d6e5b217fe3b7cdaca9cebc667", "e326fc65ddb894d6a972ede0fd3cd30ba9abb986c6c3d0580248f0e3f99a0be5", "28fedfd9a1b51ead75c81394545b01389d862f635707ddbe5d69c6f7cf702fa0", "9349f2c8e821e5314dcb975deb2f0b142fce311585533fba14ad32371817767b", "62a12057986e2ec530c97e719fef1263bd8242b4086f70f86934c22ee8ce0024"});
}
