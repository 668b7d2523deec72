/*
 * Summarises a parameter source: the names of visible groups, their count, the number of distinct
 * keys they hold, the non-empty item texts, and whether any visible group exists. Every method
 * first checks all items and returns an empty list, zero or false as soon as one item is invalid,
 * so a single bad item hides everything. A group counts as visible only when it has at least one
 * key and its spec is not hidden. The four group-based methods repeat this same test, so they must
 * be changed together.
 */
package app.ui;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class ParamValidator {

    /**
     * Returns visible group names in source order; an empty source passes the item check and
     * yields an empty list.
     */
    public static final List<String> collectNames(ParamSource paramSource) {
        // Nothing is collected while any item is invalid
        Iterator itemIterator = paramSource.getItems().iterator();
        while (itemIterator.hasNext()) {
            if (!((ParamItem) itemIterator.next()).isValid()) {
                return EmptyList2.INSTANCE;
            }
        }
        Iterable groups = paramSource.getGroups();
        Collection destination = new ArrayList();
        Iterator iterator = groups.iterator();
        while (iterator.hasNext()) {
            Object element = iterator.next();
            ParamGroup group = (ParamGroup) element;
            // For example, groups with keys [k1] shown, [] shown and [k2] hidden leave only the
            // first.
            if (!group.getKeys().isEmpty() && !group.getSpec().isHidden()) {
                destination.add(element);
            }
        }
        Collection names = new ArrayList(CollectionUtils2.sizeOrDefault(destination, 10));
        Iterator nameIterator = destination.iterator();
        while (nameIterator.hasNext()) {
            String name = ((ParamGroup) nameIterator.next()).getSpec().getName();
            names.add(name);
        }
        return (List) names;
    }

    /**
     * Uses the same filter as collectNames but returns only how many groups pass it, or 0 when any
     * item is invalid.
     */
    public static final int countValidGroups(ParamSource paramSource) {
        boolean anyInvalid = false;
        Iterator itemIterator = paramSource.getItems().iterator();
        while (itemIterator.hasNext()) {
            if (!((ParamItem) itemIterator.next()).isValid()) {
                anyInvalid = true;
                break;
            }
        }
        int count;
        if (anyInvalid) {
            count = 0;
        } else {
            Collection validGroups = new ArrayList();
            Iterator iterator = paramSource.getGroups().iterator();
            while (iterator.hasNext()) {
                Object element = iterator.next();
                ParamGroup group = (ParamGroup) element;
                if (!group.getKeys().isEmpty() && !group.getSpec().isHidden()) {
                    validGroups.add(element);
                }
            }
            count = validGroups.size();
        }
        return count;
    }

    /**
     * Counts distinct keys across visible groups, comparing by getId, so a key shared by two
     * groups counts once.
     */
    public static final int countUniqueKeys(ParamSource paramSource) {
        boolean anyInvalid = false;
        Iterator itemIterator = paramSource.getItems().iterator();
        while (itemIterator.hasNext()) {
            if (!((ParamItem) itemIterator.next()).isValid()) {
                anyInvalid = true;
                break;
            }
        }
        int count;
        if (anyInvalid) {
            count = 0;
        } else {
            ArrayList validGroups = new ArrayList();
            Iterator groupIterator = paramSource.getGroups().iterator();
            while (groupIterator.hasNext()) {
                Object element = groupIterator.next();
                ParamGroup group = (ParamGroup) element;
                if (!group.getKeys().isEmpty() && !group.getSpec().isHidden()) {
                    validGroups.add(element);
                }
            }
            List allKeys = new ArrayList();
            Iterator iterator = validGroups.iterator();
            while (iterator.hasNext()) {
                ParamGroup group = (ParamGroup) iterator.next();
                // Keys are flattened in group order before de-duplication, and the first key with
                // each id is the one kept.
                ListUtils14.addAllTo(group.getKeys(), allKeys);
            }
            // Keys are counted once per id
            Set seenIds = new HashSet();
            Collection destination = new ArrayList();
            Iterator iterator2 = allKeys.iterator();
            while (iterator2.hasNext()) {
                Object element = iterator2.next();
                ParamKey key = (ParamKey) element;
                Object id = key.getId();
                // Set.add returns false for an id already seen. For example, visible groups with
                // ids [1, 2] and [2, 3] give four keys, of which 1, 2 and 3 are new, so the count
                // is 3.
                boolean wasAdded = seenIds.add(id);
                if (wasAdded) {
                    destination.add(element);
                }
            }
            count = destination.size();
        }
        return count;
    }

    /**
     * Unlike the other methods, this one reads items rather than groups, keeping the text of every
     * item whose text is non-empty, in order.
     */
    public static final List<String> collectTexts(ParamSource paramSource) {
        // Nothing is collected while any item is invalid
        Iterator itemIterator = paramSource.getItems().iterator();
        while (itemIterator.hasNext()) {
            if (!((ParamItem) itemIterator.next()).isValid()) {
                return EmptyList2.INSTANCE;
            }
        }
        Iterable items = paramSource.getItems();
        Collection destination = new ArrayList();
        Iterator iterator = items.iterator();
        while (iterator.hasNext()) {
            Object element = iterator.next();
            ParamItem item = (ParamItem) element;
            // getText must not return null here, because its length is read directly.
            int textLength = item.getText().length();
            boolean hasText = textLength > 0;
            if (hasText) {
                destination.add(element);
            }
        }
        Collection texts = new ArrayList(CollectionUtils2.sizeOrDefault(destination, 10));
        Iterator textIterator = destination.iterator();
        while (textIterator.hasNext()) {
            String text = ((ParamItem) textIterator.next()).getText();
            texts.add(text);
        }
        return (List) texts;
    }

    /**
     * Answers whether countValidGroups would be above zero, but stops at the first visible group
     * instead of counting them all.
     */
    public static final boolean hasValidEntry(ParamSource paramSource) {
        boolean anyInvalid = false;
        Iterator itemIterator = paramSource.getItems().iterator();
        while (itemIterator.hasNext()) {
            if (!((ParamItem) itemIterator.next()).isValid()) {
                anyInvalid = true;
                break;
            }
        }
        boolean hasEntry = true;
        if (anyInvalid) {
            hasEntry = false;
        } else {
            Iterable groups = paramSource.getGroups();
            Iterator iterator = groups.iterator();
            boolean validFound = false;
            while (iterator.hasNext()) {
                ParamGroup group = (ParamGroup) iterator.next();
                Collection keys = group.getKeys();
                if (!keys.isEmpty()) {
                    if (!group.getSpec().isHidden()) {
                        validFound = true;
                        break;
                    }
                }
            }
            hasEntry = validFound;
        }
        return hasEntry;
    }
}
