/*
 * Immutable payload holding one fixed string resource id, assigned in the no-argument constructor.
 * It implements Payload directly, and its equals, hashCode and toString use only that id, so all
 * instances are equal.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class ShareCommentUnavailablePayload implements Payload {

    public final int resId;

    public ShareCommentUnavailablePayload() {
        this.resId = R.string.gjf;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShareCommentUnavailablePayload)) {
            return false;
        }
        // Equality on the id alone means the same resource id always gives equal payloads.
        return this.resId == ((ShareCommentUnavailablePayload) obj).resId;
    }

    @Override
    public final int hashCode() {
        return this.resId;
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("ShareCommentUnavailable(resId=").append(this.resId).append(')'));
    }
}
