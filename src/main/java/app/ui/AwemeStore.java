/*
 * Keeps an ordered list of Aweme items and a map from each item's key to its index, and keeps the
 * two in step on every change. Adds and inserts first check the map and drop any item whose key is
 * already present, unless the item is keyless; dropped items go to reportDuplicate. After inserts
 * and removals, every item from the changed index onward gets its index rewritten, both in the map
 * and on the item through setAwemePosition.
 */
package app.ui;

import Y.ARunnableS39S0101000_29;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeBizExtKt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * 保存 Aweme 列表以及 key 到位置的索引，重复的 Aweme 不会再次加入。
 */
public final class AwemeStore implements AwemeDataSource {

    /**
     * Maps each key to its current index in awemes; indexOf and indexOfKey read only this map.
     */
    public final HashMap<String, Integer> positionMap = new HashMap<>();
    public final ArrayList<Aweme> awemes = new ArrayList<>();
    public final boolean dedupEnabled;

    public AwemeStore() {
        dedupEnabled = true;
    }

    @Override
    public final int remove(Aweme c) {
        int index = indexOf(c);
        removeAt(index);
        return index;
    }

    /**
     * source is 0 when addAweme drops a duplicate and 1 when insert or insertAll drops one; the
     * report is posted to the main handler only while DebugFlags26.enabled is set.
     */
    public final void reportDuplicate(int source, Aweme c) {
        if (!this.dedupEnabled) {
            return;
        }
        if (DebugFlags26.enabled) {
            ViewUtils5.postRunnable(MainHandlerProvider3.getMainHandler(), new ARunnableS39S0101000_29(c, source, 3));
        }
    }

    public final void addAweme(Aweme c) {
        String contentId = AwemeKeys.getKey(c);
        // Keyless items skip the duplicate check and are always appended. Their key entry is still
        // written, so it points at the most recently placed keyless item.
        if (!AwemeKeys.isKeyless(c) && positionMap.containsKey(contentId)) {
            reportDuplicate(0, c);
        } else {
            awemes.add(c);
            positionMap.put(contentId, Integer.valueOf(awemes.size() - 1));
            AwemeBizExtKt.setAwemePosition(c, awemes.size() - 1);
        }
    }

    @Override
    public final void addAll(List<? extends Aweme> items) {
        for (Aweme c : items) {
            addAweme(c);
        }
    }

    @Override
    public final void insert(int index, Aweme c) {
        if (index >= 0 && index <= awemes.size()) {
            String contentId = AwemeKeys.getKey(c);
            if (!AwemeKeys.isKeyless(c) && positionMap.containsKey(contentId)) {
                reportDuplicate(1, c);
                return;
            }
            ListProtector.add(awemes, index, c);
            positionMap.put(contentId, Integer.valueOf(index));
            AwemeBizExtKt.setAwemePosition(c, index);
            // Every item after index has moved up by one, so its stored position and map entry are
            // rewritten. For example, inserting at 1 into three items moves old items 1 and 2 to 2
            // and 3.
            for (int i = index + 1; i < awemes.size(); i++) {
                Aweme item = ListProtector.get(awemes, i);
                AwemeBizExtKt.setAwemePosition(item, i);
                positionMap.put(AwemeKeys.getKey(item), Integer.valueOf(i));
            }
        }
    }

    @Override
    public final List replaceRange(int fromIndex, int toIndex, List list) {
        // subList is a view, so it is copied into removed before clear empties that range of
        // awemes.
        List<Aweme> subList = awemes.subList(fromIndex, toIndex);
        List removed = new ArrayList(subList);
        for (Aweme comment : subList) {
            // The old keys are dropped first so that replacement items with the same keys pass the
            // duplicate check in insertAll.
            positionMap.remove(AwemeKeys.getKey(comment));
        }
        subList.clear();
        insertAll(fromIndex, list);
        return removed;
    }

    @Override
    public final Aweme removeAt(int index) {
        if (index < 0 || index >= awemes.size()) {
            return null;
        }
        Aweme removed = ListProtector.remove(awemes, index);
        positionMap.remove(AwemeKeys.getKey(removed));
        // Items from index onward have moved down by one. For example, removing index 1 from four
        // items moves old items 2 and 3 to 1 and 2.
        for (int i = index; i < awemes.size(); i++) {
            Aweme item = ListProtector.get(awemes, i);
            AwemeBizExtKt.setAwemePosition(item, i);
            positionMap.put(AwemeKeys.getKey(item), Integer.valueOf(i));
        }
        return removed;
    }

    @Override
    public final void insertAll(int index, List<? extends Aweme> list) {
        if (index < 0 || index > awemes.size()) {
            return;
        }
        List<Aweme> toInsert = new ArrayList();
        Iterator it = list.iterator();
        int j = index;
        while (it.hasNext()) {
            Aweme c = (Aweme) it.next();
            String commentId = AwemeKeys.getKey(c);
            if (AwemeKeys.isKeyless(c) || !positionMap.containsKey(commentId)) {
                toInsert.add(c);
                // The key is put before the next item is checked, so a key repeated within list
                // itself is also rejected.
                positionMap.put(commentId, Integer.valueOf(j));
                AwemeBizExtKt.setAwemePosition(c, j);
                j++;
            } else {
                reportDuplicate(1, c);
            }
        }
        awemes.addAll(index, toInsert);
        // Old items that followed index now sit after the accepted block. Inserting two items at 1
        // into four items moves old items 1 to 3 into slots 3 to 5.
        for (int i = index + toInsert.size(); i < awemes.size(); i++) {
            Aweme item = ListProtector.get(awemes, i);
            AwemeBizExtKt.setAwemePosition(item, i);
            positionMap.put(AwemeKeys.getKey(item), Integer.valueOf(i));
        }
    }

    @Override
    public final void setAt(int index, Aweme c) {
        // The item is replaced only if the new item is keyless or its key is absent. Otherwise the
        // call does nothing and reports nothing, even when c already sits at index.
        if (AwemeKeys.isKeyless(c) || !positionMap.containsKey(AwemeKeys.getKey(c))) {
            Aweme old = ListProtector.get(awemes, index);
            ListProtector.set(awemes, index, c);
            positionMap.remove(AwemeKeys.getKey(old));
            positionMap.put(AwemeKeys.getKey(c), Integer.valueOf(index));
            AwemeBizExtKt.setAwemePosition(c, index);
        }
    }

    @Override
    public final int indexOfKey(String str) {
        Integer position = positionMap.get(str);
        if (position != null) {
            return position;
        }
        return -1;
    }

    @Override
    public final void clear() {
        positionMap.clear();
        awemes.clear();
    }

    @Override
    public final Aweme getItem(int i) {
        if (i >= 0 && i < getSize()) {
            return ListProtector.get(awemes, i);
        }
        return null;
    }

    @Override
    public final List<Aweme> getList() {
        return new ReadOnlyList<>(awemes);
    }

    @Override
    public final int getSize() {
        return awemes.size();
    }

    @Override
    public final int indexOf(Aweme c) {
        Integer position = positionMap.get(AwemeKeys.getKey(c));
        if (position != null) {
            return position;
        }
        return -1;
    }

    @Override
    public final boolean isEmpty() {
        return awemes.isEmpty();
    }

    @Override
    public final void setData(List<? extends Aweme> items) {
        // Both structures are cleared first and the items then go through addAweme, so for a key
        // repeated within items only the first occurrence is kept.
        positionMap.clear();
        awemes.clear();
        for (Aweme c : items) {
            addAweme(c);
        }
    }
}
