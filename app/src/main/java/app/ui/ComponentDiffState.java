/*
 * Mutable holder for the lists, keys and counts that describe one component diff.
 * ComponentStateCallback records it and passes it on, and ComponentStateReporter reads its list
 * sizes. The constructor starts every list and the map empty and every string as "", so readers
 * can call size() without null checks unless a setter later stores null. Setters exist only for
 * the non-final lists and sourceString; the final lists can only change in place.
 */
package app.ui;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ComponentDiffState {
    /**
     * ComponentStateReporter compares currentList's size with addedList's size plus this count.
     */
    public int extraCount;
    public List<String> primaryList;
    public final List<String> pendingList;
    public final List<String> stagedList;
    public final List<String> currentList;
    public List<String> removedList;
    public final List<String> addedList;
    public final List<String> retainedList;
    public List<String> deferredList;
    public List<String> hiddenList;
    public List<String> shownList;
    public String mainKey;
    public final List<String> historyList;
    /**
     * A LinkedHashMap iterates its entries in insertion order.
     */
    public final Map<String, String> extraMap;
    public String kindKey;
    public String sourceString;

    public ComponentDiffState() {
        this.primaryList = new ArrayList();
        this.pendingList = new ArrayList();
        this.stagedList = new ArrayList();
        this.currentList = new ArrayList();
        this.removedList = new ArrayList();
        this.addedList = new ArrayList();
        this.retainedList = new ArrayList();
        this.deferredList = new ArrayList();
        this.hiddenList = new ArrayList();
        this.shownList = new ArrayList();
        this.mainKey = "";
        this.historyList = new ArrayList();
        this.extraMap = new LinkedHashMap();
        this.kindKey = "";
        this.sourceString = "";
        new ArrayList();
    }

    /**
     * Stores the caller's list itself, so later changes the caller makes to it show here too.
     */
    public final void setRemovedList(List<String> removedList) {
        this.removedList = removedList;
    }

    public final void setSourceString(String sourceString) {
        this.sourceString = sourceString;
    }

    public final void setShownList(List<String> shownList) {
        this.shownList = shownList;
    }

    public final void setPrimaryList(List<String> primaryList) {
        this.primaryList = primaryList;
    }

    public final void setDeferredList(List<String> deferredList) {
        this.deferredList = deferredList;
    }

    public final void setHiddenList(List<String> hiddenList) {
        this.hiddenList = hiddenList;
    }
}
