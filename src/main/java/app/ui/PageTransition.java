/*
 * Value object for a move from one IMRecordPageEnum page to another; equals compares both enum
 * values by identity.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.creative.common.api.model.data.IMRecordPageEnum;

public final class PageTransition {
    public final IMRecordPageEnum from;
    public final IMRecordPageEnum to;

    public PageTransition(IMRecordPageEnum from, IMRecordPageEnum to) {
        this.from = from;
        this.to = to;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PageTransition)) {
            return false;
        }
        PageTransition other = (PageTransition) obj;
        if (from != other.from) {
            return false;
        }
        return to == other.to;
    }

    @Override
    public final int hashCode() {
        IMRecordPageEnum fromPage = from;
        // from may be null and then contributes 0, while to is dereferenced directly, so a null to
        // throws NullPointerException here; otherwise the hash is from.hashCode() * 31 +
        // to.hashCode().
        return (fromPage == null ? 0 : fromPage.hashCode()) * 31 + to.hashCode();
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("PageTransition(from=").append(from).append(", to=").append(to).append(')'));
    }
}
