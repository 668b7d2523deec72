/*
 * Reaction item for an AI emoji, identified solely by its sequence id, which drives its id string,
 * key, equality and hash.
 */
package app.ui;

public final class AiMojiKey implements ReactionItem {
    public final long id;
    public final ImageRef image;
    public final String name;
    public final long seqId;

    public AiMojiKey(long j, long j2, ImageRef imageRef, String str) {
        this.id = j;
        this.seqId = j2;
        this.image = imageRef;
        this.name = str;
    }

    @Override
    public final int getType() {
        // Type code 3 matches the "3:" prefix that getKey builds.
        return 3;
    }

    @Override
    public final String getIdString() {
        return String.valueOf(this.seqId);
    }

    @Override
    public final String getKey() {
        // For example, seqId 42 gives the key "3:42".
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append("3:");
        newBuilder.append(this.seqId);
        return StringBuilderUtils.release(newBuilder);
    }

    @Override
    public final boolean equals(Object obj) {
        // Only seqId counts, so two keys with different id, image or name but the same seqId are
        // equal.
        if (obj == this || ((obj instanceof AiMojiKey) && ((AiMojiKey) obj).seqId == this.seqId)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Keeps the low 32 bits; for example, seqId 4294967297 hashes to 1.
        return (int) this.seqId;
    }

    @Override
    public final String toString() {
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append("AiMoji");
        newBuilder.append(":");
        newBuilder.append(this.seqId);
        return StringBuilderUtils.release(newBuilder);
    }
}
