/*
 * Wraps one NewReleasedList so it can be used where a ListItemModel3 is expected, keeping it
 * unchanged in list.
 */
package app.ui;

import com.ss.android.ugc.aweme.music.model.NewReleasedList;

public final class NewReleasedListWrapper implements ListItemModel3 {
    public final NewReleasedList list;

    public NewReleasedListWrapper(NewReleasedList newReleasedList) {
        this.list = newReleasedList;
    }
}
