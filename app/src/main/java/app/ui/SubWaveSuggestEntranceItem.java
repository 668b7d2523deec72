/*
 * A list item of type 4 marking the suggest entrance, with a red-dot flag that is the only thing
 * equals compares. The no-argument constructor yields an item without the dot;
 * SubWaveEntranceHideReducer locates this item by its type and replaces it with such a dot-less
 * copy.
 */
package app.ui;

public final class SubWaveSuggestEntranceItem extends EmoteListItem {

    public final boolean hasRedDot;
    public final int type;

    public SubWaveSuggestEntranceItem() {
        this(false);
    }

    public SubWaveSuggestEntranceItem(boolean hasRedDot) {
        this.hasRedDot = hasRedDot;
        this.type = 4;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SubWaveSuggestEntranceItem)) {
            return false;
        }
        SubWaveSuggestEntranceItem subWaveSuggestEntranceItem = (SubWaveSuggestEntranceItem) obj;
        // The type is the same constant for all instances, so only the flag decides equality; any
        // two dot-less items are equal.
        return this.hasRedDot == subWaveSuggestEntranceItem.hasRedDot;
    }

    @Override
    public final int getType() {
        return this.type;
    }

    @Override
    public final int hashCode() {
        return ViewUtils5.hashBoolean(this.hasRedDot);
    }

    @Override
    public final String toString() {
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        return StringBuilderUtils.build(newBuilder.append("SubWaveSuggestEmoteEntranceData(hasRedDot=").append(this.hasRedDot).append(')'));
    }
}
