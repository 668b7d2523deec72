/*
 * Reshapes a draft list according to the style reported by a DraftBoxStyleStrategy, possibly
 * returning a new sectioned list. Empty input or the FREE_UP_SPACE sort type returns the list
 * unchanged. Otherwise: NONE passes it through; ONLY_BADGE_STYLE marks badges in place;
 * ONLY_TIMELINE tags each NewDraftDetails with its date group before building sections;
 * BOTH_TIMELINE_AND_BADGE attaches badges from the strategy's lazy list before building sections.
 */
package app.ui;

import java.util.List;

public final class DraftItemFilter {

    public static final DraftItemFilterNoop DEFAULT_FILTER = new DraftItemFilterNoop();

    public DraftBoxStyleStrategy modeProvider;

    public DraftItemFilter(DraftBoxStyleStrategy modeProvider) {
        this.modeProvider = modeProvider;
    }

    public final List<ViewItem2> filterItems(List<? extends ViewItem2> items) {
        if (!items.isEmpty() && modeProvider.sortType != DraftBoxNavState.FREE_UP_SPACE) {
            DraftStyleType styleType = modeProvider.getStyleType();
            if (styleType == DraftStyleType.NONE) {
                return (List<ViewItem2>) items;
            }
            if (styleType == DraftStyleType.BOTH_TIMELINE_AND_BADGE) {
                List value = (List) modeProvider.draftListLazy.getValue();
                DraftSections.attachBadges(items, value);
                List types = DraftSections.buildSections(items);
                return types;
            }
            if (styleType == DraftStyleType.ONLY_TIMELINE) {
                java.util.Iterator iterator = items.iterator();
                while (iterator.hasNext()) {
                    Object obj = iterator.next();
                    if (obj instanceof NewDraftDetails) {
                        NewDraftDetails details = (NewDraftDetails) obj;
                        // The remark is written onto the shared item objects, so callers holding
                        // the same items see the new value.
                        details.remark = DraftViewUtils.dateGroup(details).group;
                    }
                }
                List types2 = DraftSections.buildSections(items);
                return types2;
            }
            if (styleType == DraftStyleType.ONLY_BADGE_STYLE) {
                DraftSections.markBadgeStyle(items);
                return (List<ViewItem2>) items;
            }
            // Reached by a null style type or by any value not handled above.
            throw new UnmatchedBranchException();
        }
        return (List<ViewItem2>) items;
    }
}
