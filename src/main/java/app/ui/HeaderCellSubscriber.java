/*
 * Overrides only onSubscribe, adding each handle it receives to the header cell's disposables so
 * the cell keeps every subscription made through this callback.
 */
package app.ui;

import X._03s5;

import com.bytedance.android.livesdk.profile.cell.HeaderCell;

public final class HeaderCellSubscriber extends EmptyCallback3<Author2> {
    public final HeaderCell cell;

    public HeaderCellSubscriber(HeaderCell headerCell) {
        this.cell = headerCell;
    }

    @Override
    public final void onSubscribe(_03s5 disposable) {
        cell.disposables.add(disposable);
    }
}
