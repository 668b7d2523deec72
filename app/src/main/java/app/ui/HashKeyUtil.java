/*
 * Hashes the text str+str2+str3+j, e.g. abc7, and returns its int hashCode widened to long.
 */
package app.ui;

public final class HashKeyUtil {
    public static final long computeKeyHash(long j, String str, String str2, String str3) {
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(str).append(str2).append(str3).append(j)).hashCode();
    }
}
