/*
 * A list item of type 1 that carries only a limitation count; equality and hashing both depend on
 * that count alone, so two items with the same count are interchangeable in list lookups such as
 * indexOf or contains.
 */
package app.ui;

public final class SubWaveDescriptionItem extends EmoteListItem {

    public final int limitationCnt;
    /**
     * Fixed at 1 for every instance, which is why equals can ignore it.
     */
    public final int type = 1;

    public SubWaveDescriptionItem(int i) {
        this.limitationCnt = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SubWaveDescriptionItem)) {
            return false;
        }
        SubWaveDescriptionItem subWaveDescriptionItem = (SubWaveDescriptionItem) obj;
        return this.limitationCnt == subWaveDescriptionItem.limitationCnt;
    }

    @Override
    public final int getType() {
        return this.type;
    }

    @Override
    public final int hashCode() {
        return this.limitationCnt;
    }

    @Override
    public final String toString() {
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        return StringBuilderUtils.build(newBuilder.append("SubWaveEmoteContentItemDescriptionData(limitationCnt=").append(this.limitationCnt).append(')'));
    }
}
