/*
 * Immutable set of twenty change flags saying which parts of a comment differ, from content and
 * digg counts through pin, gift, sticker, progress and fold status to repost status. All flags are
 * positional constructor arguments. equals, hashCode and toString walk them in that same parameter
 * order, so adding a flag means touching the constructor and all three methods together.
 */
package app.ui;

public final class CommentPayload2 {
    /**
     * Fields are declared alphabetically, but the order that matters is the constructor's, from
     * contentChange to repostStatusChange; do not read argument positions off this list.
     */
    public final boolean addAsPostChange;
    public final boolean addAsPostProgressChange;
    public final boolean asrStatusChange;
    public final boolean authorLikeChange;
    public final boolean badgeUrlChange;
    public final boolean buryChange;
    public final boolean contentChange;
    public final boolean diggChange;
    public final boolean giftChange;
    public final boolean needRefreshSpanChange;
    public final boolean needShowFirstCommentTagAnimationChange;
    public final boolean photoChange;
    public final boolean pinStatusChange;
    public final boolean postStatusChange;
    public final boolean progressChange;
    public final boolean repostStatusChange;
    public final boolean showConnectLineChange;
    public final boolean stickerChange;
    public final boolean uiFoldStatusChange;
    public final boolean userInfoChange;

    public CommentPayload2() {
        // Twenty false values: this payload means no part of the comment changed, and it equals
        // any other all-false payload.
        this(false, false, false, false, false, false, false, false, false, false, false, false, false, false, false, false, false, false, false, false);
    }

    /**
     * Positions run contentChange, diggChange, buryChange, authorLikeChange, postStatusChange,
     * pinStatusChange, giftChange, photoChange, stickerChange, progressChange, userInfoChange,
     * addAsPostChange, addAsPostProgressChange, badgeUrlChange, needRefreshSpanChange,
     * needShowFirstCommentTagAnimationChange, uiFoldStatusChange, showConnectLineChange,
     * asrStatusChange, repostStatusChange. For example, true in the eleventh position alone gives
     * a payload where only userInfoChange is set.
     */
    public CommentPayload2(boolean contentChange, boolean diggChange, boolean buryChange, boolean authorLikeChange, boolean postStatusChange, boolean pinStatusChange, boolean giftChange, boolean photoChange, boolean stickerChange, boolean progressChange, boolean userInfoChange, boolean addAsPostChange, boolean addAsPostProgressChange, boolean badgeUrlChange, boolean needRefreshSpanChange, boolean needShowFirstCommentTagAnimationChange, boolean uiFoldStatusChange, boolean showConnectLineChange, boolean asrStatusChange, boolean repostStatusChange) {
        this.contentChange = contentChange;
        this.diggChange = diggChange;
        this.buryChange = buryChange;
        this.authorLikeChange = authorLikeChange;
        this.postStatusChange = postStatusChange;
        this.pinStatusChange = pinStatusChange;
        this.giftChange = giftChange;
        this.photoChange = photoChange;
        this.stickerChange = stickerChange;
        this.progressChange = progressChange;
        this.userInfoChange = userInfoChange;
        this.addAsPostChange = addAsPostChange;
        this.addAsPostProgressChange = addAsPostProgressChange;
        this.badgeUrlChange = badgeUrlChange;
        this.needRefreshSpanChange = needRefreshSpanChange;
        this.needShowFirstCommentTagAnimationChange = needShowFirstCommentTagAnimationChange;
        this.uiFoldStatusChange = uiFoldStatusChange;
        this.showConnectLineChange = showConnectLineChange;
        this.asrStatusChange = asrStatusChange;
        this.repostStatusChange = repostStatusChange;
    }

    @Override
    public final boolean equals(Object obj) {
        // Two payloads are equal only when all twenty flags match, whichever instances built them;
        // the first mismatch returns false.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CommentPayload2)) {
            return false;
        }
        CommentPayload2 other = (CommentPayload2) obj;
        // Checking starts with contentChange; the order affects only how soon a mismatch exits,
        // not the result.
        if (this.contentChange != other.contentChange) {
            return false;
        }
        if (this.diggChange != other.diggChange) {
            return false;
        }
        if (this.buryChange != other.buryChange) {
            return false;
        }
        if (this.authorLikeChange != other.authorLikeChange) {
            return false;
        }
        if (this.postStatusChange != other.postStatusChange) {
            return false;
        }
        if (this.pinStatusChange != other.pinStatusChange) {
            return false;
        }
        if (this.giftChange != other.giftChange) {
            return false;
        }
        if (this.photoChange != other.photoChange) {
            return false;
        }
        if (this.stickerChange != other.stickerChange) {
            return false;
        }
        if (this.progressChange != other.progressChange) {
            return false;
        }
        if (this.userInfoChange != other.userInfoChange) {
            return false;
        }
        if (this.addAsPostChange != other.addAsPostChange) {
            return false;
        }
        if (this.addAsPostProgressChange != other.addAsPostProgressChange) {
            return false;
        }
        if (this.badgeUrlChange != other.badgeUrlChange) {
            return false;
        }
        if (this.needRefreshSpanChange != other.needRefreshSpanChange) {
            return false;
        }
        if (this.needShowFirstCommentTagAnimationChange != other.needShowFirstCommentTagAnimationChange) {
            return false;
        }
        if (this.uiFoldStatusChange != other.uiFoldStatusChange) {
            return false;
        }
        if (this.showConnectLineChange != other.showConnectLineChange) {
            return false;
        }
        if (this.asrStatusChange != other.asrStatusChange) {
            return false;
        }
        return this.repostStatusChange == other.repostStatusChange;
    }

    @Override
    public final int hashCode() {
        // A 31-multiplier fold over all twenty flags in constructor order: start with
        // hashBoolean(contentChange), then for each next flag multiply the running value by 31 and
        // add that flag's hashBoolean. Int overflow wraps silently, which does no harm here.
        // Payloads equal under equals always get the same value, because both methods use the same
        // twenty fields.
        return (((((((((((((((((((((((((((((((((((((ViewUtils5.hashBoolean(this.contentChange) * 31) + ViewUtils5.hashBoolean(this.diggChange)) * 31) + ViewUtils5.hashBoolean(this.buryChange)) * 31) + ViewUtils5.hashBoolean(this.authorLikeChange)) * 31) + ViewUtils5.hashBoolean(this.postStatusChange)) * 31) + ViewUtils5.hashBoolean(this.pinStatusChange)) * 31) + ViewUtils5.hashBoolean(this.giftChange)) * 31) + ViewUtils5.hashBoolean(this.photoChange)) * 31) + ViewUtils5.hashBoolean(this.stickerChange)) * 31) + ViewUtils5.hashBoolean(this.progressChange)) * 31) + ViewUtils5.hashBoolean(this.userInfoChange)) * 31) + ViewUtils5.hashBoolean(this.addAsPostChange)) * 31) + ViewUtils5.hashBoolean(this.addAsPostProgressChange)) * 31) + ViewUtils5.hashBoolean(this.badgeUrlChange)) * 31) + ViewUtils5.hashBoolean(this.needRefreshSpanChange)) * 31) + ViewUtils5.hashBoolean(this.needShowFirstCommentTagAnimationChange)) * 31) + ViewUtils5.hashBoolean(this.uiFoldStatusChange)) * 31) + ViewUtils5.hashBoolean(this.showConnectLineChange)) * 31) + ViewUtils5.hashBoolean(this.asrStatusChange)) * 31) + ViewUtils5.hashBoolean(this.repostStatusChange);
    }

    @Override
    public final String toString() {
        // Prints every flag in constructor order under the CommentDiff( prefix that
        // CommentBasicDiff also uses, so in logs the two types differ only in how many fields
        // appear.
        return "CommentDiff(contentChange=" + this.contentChange
                + ", diggChange=" + this.diggChange
                + ", buryChange=" + this.buryChange
                + ", authorLikeChange=" + this.authorLikeChange
                + ", postStatusChange=" + this.postStatusChange
                + ", pinStatusChange=" + this.pinStatusChange
                + ", giftChange=" + this.giftChange
                + ", photoChange=" + this.photoChange
                + ", stickerChange=" + this.stickerChange
                + ", progressChange=" + this.progressChange
                + ", userInfoChange=" + this.userInfoChange
                + ", addAsPostChange=" + this.addAsPostChange
                + ", addAsPostProgressChange=" + this.addAsPostProgressChange
                + ", badgeUrlChange=" + this.badgeUrlChange
                + ", needRefreshSpanChange=" + this.needRefreshSpanChange
                + ", needShowFirstCommentTagAnimationChange=" + this.needShowFirstCommentTagAnimationChange
                + ", uiFoldStatusChange=" + this.uiFoldStatusChange
                + ", showConnectLineChange=" + this.showConnectLineChange
                + ", asrStatusChange=" + this.asrStatusChange
                + ", repostStatusChange=" + this.repostStatusChange
                + ")";
    }
}
