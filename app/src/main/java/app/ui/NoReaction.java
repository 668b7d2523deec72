/*
 * Supplies a shared ReactionItem with blank key and display name and a sort index of zero.
 * ReactionClickHandler applies it in place of a chosen reaction that the message already has.
 */
package app.ui;

/**
 * 空 Reaction，用于“未反应/取消选择”等场景
 */
public final class NoReaction implements ReactionItem {
    public static final NoReaction instance = new NoReaction();

    @Override
    public final String getKey() {
        return "";
    }

    @Override
    public final String getDisplayName() {
        return "";
    }

    @Override
    public final int getSortIndex() {
        return 0;
    }

    @Override
    public final String toString() {
        return "No Reaction";
    }
}
