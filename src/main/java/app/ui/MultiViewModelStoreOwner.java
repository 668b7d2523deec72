/*
 * Lets one of three friends-feed cell types act as a ViewModelStoreOwner, picking the cell by kind
 * and returning the store read from that cell's viewModelStore holder via getValue().
 */
package app.ui;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.other.FriendsV3LVBCell;
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.other.FriendsV3RepostEntranceCell;
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.publish.FriendsV3PublishCell;

// Hands out the ViewModelStore of one of several cells, chosen by kind.
public class MultiViewModelStoreOwner implements ViewModelStoreOwner {

    /**
     * 0 selects the LVB cell, 1 the repost entrance cell and 2 the publish cell; any other value
     * makes getViewModelStore return null.
     */
    public final int kind;
    /**
     * The cell, whose class must match kind; it is cast again on each getViewModelStore call.
     */
    public Object target;

    public MultiViewModelStoreOwner(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final ViewModelStore getViewModelStore() {
        switch (kind) {
            case 0: return MultiViewModelStoreOwner.getLvbCellStore(this);
            case 1: return MultiViewModelStoreOwner.getRepostEntranceCellStore(this);
            case 2: return MultiViewModelStoreOwner.getPublishCellStore(this);
        }
        return null;
    }

    /**
     * Nothing is cached in this wrapper, so each call asks the cell's holder again.
     */
    public static final ViewModelStore getLvbCellStore(MultiViewModelStoreOwner wrapper) {
        return (ViewModelStore) ((FriendsV3LVBCell) wrapper.target).viewModelStore.getValue();
    }

    public static final ViewModelStore getRepostEntranceCellStore(MultiViewModelStoreOwner wrapper) {
        return (ViewModelStore) ((FriendsV3RepostEntranceCell) wrapper.target).viewModelStore.getValue();
    }

    public static final ViewModelStore getPublishCellStore(MultiViewModelStoreOwner wrapper) {
        return (ViewModelStore) ((FriendsV3PublishCell) wrapper.target).viewModelStore.getValue();
    }
}
