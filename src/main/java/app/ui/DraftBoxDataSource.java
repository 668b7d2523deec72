package app.ui;

import java.util.List;

/**
 * Contract for the draft list store. It supports bulk adding, replacing or clearing of view items,
 * adding or updating single drafts, and queries for counts, selection, emptiness and total size.
 * DraftBoxPublishStatusJob reaches it through the view model to clear it.
 */
public interface DraftBoxDataSource {

    public abstract void addAll(List<? extends ViewItem2> items);

    public abstract void addDraft(NewDraftDetails newDraftDetails);

    public abstract void clearAll();

    public abstract boolean containsDraft(String str);

    public abstract int getCount(boolean required);

    public abstract List<NewDraftDetails> getDrafts();

    public abstract int getSelectedCount();

    public abstract long getTotalSize();

    public abstract boolean isEmpty();

    public abstract void replaceAll(List<ViewItem2> newItems);

    public abstract void setDrafts(List<ViewItem2> list);

    public abstract void updateDraft(NewDraftDetails newDraftDetails, boolean shouldRefresh);
}
