/*
 * A list item of type 3 holding the current emote count and the limit; two items are equal exactly
 * when both counts match, and the hash mixes both of them.
 */
package app.ui;

public final class SubWaveEmoteListAddItem extends EmoteListItem {

    public final int curEmoteCnt;
    public final int emoteLimitationCnt;
    public final int type = 3;

    public SubWaveEmoteListAddItem(int curEmoteCnt, int emoteLimitationCnt) {
        this.curEmoteCnt = curEmoteCnt;
        this.emoteLimitationCnt = emoteLimitationCnt;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SubWaveEmoteListAddItem)) {
            return false;
        }
        SubWaveEmoteListAddItem subWaveEmoteListAddItem = (SubWaveEmoteListAddItem) obj;
        return this.curEmoteCnt == subWaveEmoteListAddItem.curEmoteCnt && this.emoteLimitationCnt == subWaveEmoteListAddItem.emoteLimitationCnt;
    }

    @Override
    public final int getType() {
        return this.type;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times the current count plus the limit, so counts 2 and 5 give 67 while 5
        // and 2 give 157; very large values wrap around in int arithmetic.
        return (this.curEmoteCnt * 31) + this.emoteLimitationCnt;
    }

    @Override
    public final String toString() {
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        return StringBuilderUtils.build(newBuilder.append("SubWaveEmoteListAddData(curEmoteCnt=").append(this.curEmoteCnt).append(", emoteLimitationCnt=").append(this.emoteLimitationCnt).append(')'));
    }
}
