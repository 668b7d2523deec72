/*
 * List item whose only field, isShowTips, is always true. As a result every instance equals every
 * other, and all instances share one hash.
 */
package app.ui;

public final class PlaybookAIHistoryTipsItem implements PlaybookComparable<Object> {
    public final boolean isShowTips = true;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PlaybookAIHistoryTipsItem)) {
            return false;
        }
        PlaybookAIHistoryTipsItem playbookAIHistoryTipsItem = (PlaybookAIHistoryTipsItem) other;
        return this.isShowTips == playbookAIHistoryTipsItem.isShowTips;
    }

    @Override
    public final int hashCode() {
        return ViewUtils2.hashBoolean(this.isShowTips);
    }

    @Override
    public final String toString() {
        return StringUtils.build(StringUtils.newBuilder().append("PlaybookAIHistoryTipsItem(isShowTips=")
                .append(this.isShowTips).append(')'));
    }

    @Override
    public final boolean isSameItem(Object otherItem) {
        // Any other object counts as the same item, whatever its type. Only isSameContent checks
        // the class.
        return true;
    }

    @Override
    public final boolean isSameContent(Object newItem) {
        return newItem instanceof PlaybookAIHistoryTipsItem;
    }
}
