/*
 * Keeps a persistent record, in the Keva repository named AIGC_MOB_KEVA, of the generation result
 * ids already reported. A caller can then tell whether a result is being reported for the first
 * time.
 */
package app.ui;

import com.bytedance.keva.Keva;

public final class AIGCMobKeva {
    public static final Keva kevaRepo;

    static {
        Object value = AIGCMobKeva.kevaRepo;
        // The repository is opened once when the class loads, and every key written below goes
        // into it.
        kevaRepo = Keva.getRepo("AIGC_MOB_KEVA");
    }

    // Returns true only if none of the given non-empty ids was recorded before; records them all.
    public static boolean consumeFirstResult(String firstId, String secondId) {
        boolean firstEmpty = true;
        if (firstId == null || firstId.length() == 0) {
            // When both ids are null or empty, nothing is read or stored and the method returns
            // false.
            if (secondId != null && secondId.length() != 0) {
            } else {
                return false;
            }
        }
        if (firstId != null) {
            if (firstId.length() == 0) {
            } else {
                firstEmpty = false;
            }
        }
        boolean isNew = true;
        if (!firstEmpty) {
            // The key is the prefix followed by the id, so id 42 gives generate_result_mob_42. The
            // pooled builder is released once the string is built.
            String localTemplateId = StringBuilderPool.toStringAndRelease(StringBuilderPool.acquire().append("generate_result_mob_").append(firstId));
            isNew = false;
            if (!kevaRepo.getBoolean(localTemplateId, false)) {
                isNew = true;
            }
            // The id is stored even when it was already seen, so both ids always end up marked.
            kevaRepo.storeBoolean(localTemplateId, true);
        }
        if (secondId == null || secondId.length() == 0) {
            return isNew;
        }
        String secondKey = StringBuilderPool.toStringAndRelease(StringBuilderPool.acquire().append("generate_result_mob_").append(secondId));
        if (kevaRepo.getBoolean(secondKey, false)) {
            isNew = false;
        }
        // On a fresh repository, consumeFirstResult("a", "a") returns false, because the first
        // store is found by this second lookup.
        kevaRepo.storeBoolean(secondKey, true);
        return isNew;
    }
}
