/*
 * Pairs an int index with a boxed playbook id that may be null.
 */
package app.ui;

public final class IndexedPlaybookId {
    public final int index;
    public final Long playbookId;

    public IndexedPlaybookId(int i, Long l) {
        this.index = i;
        this.playbookId = l;
    }
}
