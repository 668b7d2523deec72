/*
 * Builds the playbook section of a match panel's item list and later opens or closes it. reset
 * loads the room's playbooks and two display flags, addPlaybookModule then appends a header,
 * playbook rows or an empty-state row according to those flags, and togglePlaybook inserts or
 * removes the run of PlaybookItem rows. The header object playbookState is shared by the helper
 * and the list until reset replaces it; its state field is 2 when unfolded, 1 when folded or
 * collapsed and 0 after expanding. Call reset before building so the playbooks match the current
 * room.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchIsPlaybookFoldable;
import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import kotlin.Pair;

import webcast.data.multi_guest_play.Playbook;
import webcast.data.multi_guest_play.PlaybookContent;

public final class MatchPlaybookEntranceHelper {

    public static final int DEFAULT_STATE = 0;

    /**
     * togglePlaybook copies insertIndex here when expanding and removeIndex when collapsing.
     */
    public int currentStartIndex;

    /**
     * Header row; addFoldedHeader fills it and appends this same instance, so later state changes
     * reach the row already in the list.
     */
    public MatchPlaybookItem playbookState = new MatchPlaybookItem();

    /**
     * One shared row appended whenever there are no playbooks to list.
     */
    public final PlaybookEmptyState emptyState = new PlaybookEmptyState();

    /**
     * Never null: it starts as the empty list and reset falls back to that list when the room
     * gives none.
     */
    public List<Playbook> playbooks;

    /**
     * Only reset writes this field, clearing it to 0.
     */
    public int insertIndex;

    /**
     * Starts false; togglePlaybook flips it before deciding whether to add or remove rows.
     */
    public boolean expanded;
    public int removeIndex;
    /**
     * Both flags default to true and reset overwrites them from its flags argument.
     */
    public boolean showPlaybooksFirst;
    public boolean showFolded;

    public MatchPlaybookEntranceHelper() {
        List<Playbook> emptyList = EmptyList2.INSTANCE;
        this.playbooks = emptyList;
        this.showPlaybooksFirst = true;
        this.showFolded = true;
    }

    // Bit 0 of flags selects showPlaybooksFirst, bit 1 selects showFolded.
    public static void reset(MatchPlaybookEntranceHelper helper, int flags) {
        // For example flags 1 gives showPlaybooksFirst true and showFolded false, flags 2 the
        // reverse, and flags 3 sets both.
        boolean isShowPlaybooksFirst = (flags & 0x1) != 0;
        boolean isShowFolded = (flags & 0x2) != 0;
        helper.expanded = false;
        helper.showPlaybooksFirst = true;
        helper.insertIndex = 0;
        helper.removeIndex = 0;
        helper.currentStartIndex = 0;
        // Playbooks stay the empty list when there is no match room or the room returns null.
        List fetchedPlaybooks = EmptyList2.INSTANCE;
        helper.playbooks = fetchedPlaybooks;
        // A fresh header drops the cover URLs and state left by the previous build.
        helper.playbookState = new MatchPlaybookItem();
        helper.showPlaybooksFirst = isShowPlaybooksFirst;
        helper.showFolded = isShowFolded;
        MultiGuestController multiGuestController = LiveInteractServices.getLiveMatchHelper().getMatchRoom();
        if (multiGuestController != null) {
            List<Playbook> roomPlaybooks = multiGuestController.getPlaybooks();
            if (roomPlaybooks != null) {
                fetchedPlaybooks = roomPlaybooks;
            }
        }
        helper.playbooks = fetchedPlaybooks;
    }

    /**
     * With folding enabled and not forced off, copies the first one or two cover URLs into the
     * header and sets state 1; otherwise sets state 2 and leaves the covers as they were. The
     * header is appended in both cases.
     */
    public final void addFoldedHeader(ItemList3 items, boolean forceUnfolded) {
        if (!forceUnfolded && LiveMatchIsPlaybookFoldable.INSTANCE.isEnabled()) {
            MatchPlaybookItem playbookItem = this.playbookState;
            // Index 0 is read only on this path, so the list must be non-empty here; forceUnfolded
            // true skips the read, which is why an empty list is allowed on that path.
            PlaybookContent content = ListProtector.get(this.playbooks, 0).content;
            String firstCoverUrl;
            if (content == null || (firstCoverUrl = content.coverUrl) == null) {
                firstCoverUrl = "";
            }
            playbookItem.firstCoverUrl = firstCoverUrl;
            // A single playbook leaves secondCoverUrl as it was.
            if (this.playbooks.size() >= 2) {
                MatchPlaybookItem secondItem = this.playbookState;
                PlaybookContent secondContent = ListProtector.get(this.playbooks, 1).content;
                String secondCoverUrl = "";
                if (secondContent != null && secondContent.coverUrl != null) {
                    secondCoverUrl = secondContent.coverUrl;
                }
                secondItem.secondCoverUrl = secondCoverUrl;
            }

            this.playbookState.state = 1;
        } else {
            this.playbookState.state = 2;
        }

        items.add(this.playbookState);
    }

    /**
     * Appends one PlaybookItem per playbook at the list's end and returns the start position and
     * count; e.g. 3 existing rows and 2 playbooks give (3, 2), with the new rows at 3 and 4.
     */
    public final Pair<Integer, Integer> addPlaybookItems(ItemList3 items) {
        int startPosition = items.size();

        for (Playbook playbook : this.playbooks) {
            items.add(new PlaybookItem(playbook));
        }

        return new Pair<>(startPosition, this.playbooks.size());
    }

    public final void addPlaybookModule(ItemList3 items) {
        // In CHxMG mode with playbooks not allowed, the section adds nothing and only logs.
        if (LiveInteractServices.getMatchService().isCHxMG() && !LiveInteractServices.getMatchService().isPlaybookAllowed()) {
            Logger26.info("MatchPlaybookEntranceHelper", "addPlaybookModule, currently in CHxMG, match playbooks disabled");
        } else {
            // Without folding, every playbook row is listed, or the empty-state row when there are
            // none.
            if (!this.showFolded) {
                if (!this.playbooks.isEmpty()) {
                    this.addPlaybookItems(items);
                } else {
                    items.add(this.emptyState);
                }
            } else {
                // Playbooks not first: the header is forced unfolded, so it gets state 2 even when
                // the list is empty, followed by rows or the empty state.
                if (!this.showPlaybooksFirst) {
                    this.addFoldedHeader(items, true);
                    if (!this.playbooks.isEmpty()) {
                        this.addPlaybookItems(items);
                    } else {
                        items.add(this.emptyState);
                    }
                    return;
                }
                // With no playbooks this path adds nothing, not even the empty state.
                if (!this.playbooks.isEmpty()) {
                    this.addFoldedHeader(items, false);
                    // With folding enabled, only the header is added and the rows wait for
                    // togglePlaybook to expand them.
                    if (!LiveMatchIsPlaybookFoldable.INSTANCE.isEnabled()) {
                        this.addPlaybookItems(items);
                    }
                }
            }
        }
    }

    // Returns the start position and count of the playbook items that were added or removed.
    public final Pair<Integer, Integer> togglePlaybook(ItemList3 items) {
        boolean isExpanded = !this.expanded;
        this.expanded = isExpanded;

        // The header state flips first: 0 after expanding, 1 after collapsing.
        this.playbookState.state = isExpanded ? 0 : 1;
        if (isExpanded) {
            // Expanding appends rows at the list's end; insertIndex only feeds currentStartIndex.
            this.currentStartIndex = this.insertIndex;
            return this.addPlaybookItems(items);
        }
        this.currentStartIndex = this.removeIndex;

        // Collapsing finds the first PlaybookItem scanning forward and the last scanning backward,
        // then removes every row between them, including any other rows lying in that span.
        Iterator<Object> iterator = items.iterator();
        int playbooksBeginIndex = 0;
        while (true) {
            if (!iterator.hasNext()) {
                playbooksBeginIndex = -1;
                break;
            }
            if (iterator.next() instanceof PlaybookItem) {
                break;
            }
            playbooksBeginIndex++;
        }

        ListIterator<Object> reverseIterator = items.listIterator(items.size());
        int playbooksEndIndex;
        while (true) {
            if (!reverseIterator.hasPrevious()) {
                playbooksEndIndex = -1;
                break;
            }
            if (reverseIterator.previous() instanceof PlaybookItem) {
                // After previous(), nextIndex() is the index of the element just returned.
                playbooksEndIndex = reverseIterator.nextIndex();
                break;
            }
        }

        // Example: rows [header, P, P, P] give begin 1, end 3 and count 3, and subList(1, 4) is
        // cleared. With no PlaybookItem both indexes are -1, nothing is cleared and the pair is
        // (-1, 1).
        int removedCount = playbooksEndIndex - playbooksBeginIndex + 1;
        if (playbooksBeginIndex != -1 && playbooksEndIndex != -1 && playbooksEndIndex >= playbooksBeginIndex) {
            items.subList(playbooksBeginIndex, playbooksEndIndex + 1).clear();
        }
        return new Pair<>(playbooksBeginIndex, removedCount);
    }
}
