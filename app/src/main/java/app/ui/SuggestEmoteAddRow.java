/*
 * Immutable list row holding the current emote count, the limit and an upload-limit flag, with
 * value equality over those three fields and a fixed row type of 3; SuggestEmoteRemoveAction
 * appends one when room frees up, and the upload code treats a type-3 row as its insertion point.
 */
package app.ui;

public final class SuggestEmoteAddRow extends EmoteCellData {
    public final int curCount;
    public final int emoteLimitationCnt;
    public final boolean reachAnchorUploadLimit;
    public final int type;

    public SuggestEmoteAddRow(int curCount, int emoteLimitationCnt, boolean reachAnchorUploadLimit) {
        this.curCount = curCount;
        this.emoteLimitationCnt = emoteLimitationCnt;
        this.reachAnchorUploadLimit = reachAnchorUploadLimit;
        // Constant row type, left out of equals and hashCode because every instance has 3.
        this.type = 3;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SuggestEmoteAddRow)) {
            return false;
        }
        SuggestEmoteAddRow suggestEmoteAddRow = (SuggestEmoteAddRow) obj;
        if (this.curCount != suggestEmoteAddRow.curCount) {
            return false;
        }
        if (this.emoteLimitationCnt != suggestEmoteAddRow.emoteLimitationCnt) {
            return false;
        }
        return this.reachAnchorUploadLimit == suggestEmoteAddRow.reachAnchorUploadLimit;
    }

    @Override
    public final int getType() {
        return this.type;
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier hash: curCount 2 and limit 5 give (2*31+5)*31 = 2077, plus the
        // boolean's hash.
        int hashCode = Integer.hashCode(this.curCount);
        return ((hashCode * 31) + Integer.hashCode(this.emoteLimitationCnt)) * 31 + ViewUtils2.hashBoolean(this.reachAnchorUploadLimit);
    }

    @Override
    public final String toString() {
        // The text uses the labels SuggestEmoteListAddData and curEmoteCnt, so search logs for
        // those names rather than the class or field names.
        StringBuilder sb = StringBuilderUtils.newStringBuilder();
        sb.append("SuggestEmoteListAddData(curEmoteCnt=");
        sb.append(this.curCount);
        sb.append(", emoteLimitationCnt=");
        sb.append(this.emoteLimitationCnt);
        sb.append(", reachAnchorUploadLimit=");
        sb.append(this.reachAnchorUploadLimit);
        sb.append(')');
        return StringBuilderUtils.toText(sb);
    }
}
