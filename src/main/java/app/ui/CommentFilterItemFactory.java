/*
 * Maps a filter item to its UI component by matching the item's id against five fixed strings,
 * each tied to one component class.
 */
package app.ui;

public final class CommentFilterItemFactory implements SingleComponentResolver {
    @Override
    public final ComponentSection resolveComponent(BuildContext2 buildContext2, BaseFilterItem baseFilterItem) {
        if (baseFilterItem instanceof CommentFilterItem) {
            // The switch reads the id field declared in BaseFilterItem, not itemId.
            String id = ((CommentFilterItem) baseFilterItem).id;
            switch (id) {
                case "creator_care_mode_switch":
                    return new CareModeSwitchItem(buildContext2, (CommentFilterItem) baseFilterItem);
                case "filter_spam_offensive_comments_item":
                    return new SpamFilterSwitch(buildContext2, (CommentFilterItem) baseFilterItem);
                case "filter_all_comments_item":
                    return new FilterAllCommentsItem(buildContext2, (CommentFilterItem) baseFilterItem);
                case "review_filtered_comments_entrance":
                    return new CommentFilterEntranceItem(buildContext2, (CommentFilterItem) baseFilterItem);
                case "filter_keywords_in_comments_entrance":
                    return new FilterKeywordsEntrance(buildContext2, (CommentFilterItem) baseFilterItem);
                // Unknown ids, and any item that is not a CommentFilterItem, yield null, so
                // callers must handle a missing component.
                default:
                    return null;
            }
        }
        return null;
    }
}
