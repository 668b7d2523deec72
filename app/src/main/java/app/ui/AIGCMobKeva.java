package app.ui;

import com.bytedance.keva.Keva;

public final class AIGCMobKeva {
    public static final Keva kevaRepo;

    static {
        Object value = AIGCMobKeva.kevaRepo;
        kevaRepo = Keva.getRepo("AIGC_MOB_KEVA");
    }

    // Returns true only if none of the given non-empty ids was recorded before; records them all.
    public static boolean consumeFirstResult(String str, String str2) {
        boolean z = true;
        if (str == null || str.length() == 0) {
            if (str2 != null && str2.length() != 0) {
            } else {
                return false;
            }
        }
        if (str != null) {
            if (str.length() == 0) {
            } else {
                z = false;
            }
        }
        boolean z2 = true;
        if (!z) {
            // Keys are "generate_result_mob_" plus the id.
            String localTemplateId = StringBuilderPool.toStringAndRelease(StringBuilderPool.acquire().append("generate_result_mob_").append(str));
            z2 = false;
            if (!kevaRepo.getBoolean(localTemplateId, false)) {
                z2 = true;
            }
            // The id is recorded whether or not it was seen before.
            kevaRepo.storeBoolean(localTemplateId, true);
        }
        if (str2 == null || str2.length() == 0) {
            return z2;
        }
        // The second id is recorded even when the first was already seen. For example, "a" seen
        // and "b" new gives false, but "b" is now stored.
        String key2 = StringBuilderPool.toStringAndRelease(StringBuilderPool.acquire().append("generate_result_mob_").append(str2));
        if (kevaRepo.getBoolean(key2, false)) {
            z2 = false;
        }
        kevaRepo.storeBoolean(key2, true);
        return z2;
    }
}
