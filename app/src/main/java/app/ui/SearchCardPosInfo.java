/*
 * Serializable immutable value telling whether a search card sits at the start, the end or both;
 * copy builds a new instance, and equals and hashCode use both flags.
 */
package app.ui;

import java.io.Serializable;

public final class SearchCardPosInfo implements Serializable {
    public final boolean start;
    public final boolean end;

    /**
     * The no-argument form sets both flags to false, meaning neither start nor end.
     */
    public SearchCardPosInfo() {
        this(false, false);
    }

    public final boolean isEnd() {
        return this.end;
    }

    public final boolean isStart() {
        return this.start;
    }

    public SearchCardPosInfo(boolean start, boolean end) {
        this.start = start;
        this.end = end;
    }

    /**
     * Ignores this instance's fields, so both flags must be passed; copy(true, false) always gives
     * start true and end false.
     */
    public final SearchCardPosInfo copy(boolean start, boolean end) {
        return new SearchCardPosInfo(start, end);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SearchCardPosInfo)) {
            return false;
        }
        SearchCardPosInfo other = (SearchCardPosInfo) obj;
        if (this.start != other.start) {
            return false;
        }
        return this.end == other.end;
    }

    @Override
    public int hashCode() {
        return HashCodes.ofBoolean(this.start) * 31 + HashCodes.ofBoolean(this.end);
    }

    @Override
    public String toString() {
        // The printed labels are isStart and isEnd, although the fields are named start and end.
        return StringBuilderUtils.build(StringBuilderUtils.create().append("SearchCardPosInfo(isStart=").append(this.start)
                .append(", isEnd=").append(this.end).append(')'));
    }
}
