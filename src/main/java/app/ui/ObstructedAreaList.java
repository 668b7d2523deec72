package app.ui;

import java.util.List;

/** Wrapper that holds a list of ObstructedArea. */
public final class ObstructedAreaList extends ItemListHolder4<ObstructedArea> {

    /**
     * Passes the list straight to ItemListHolder4 typed for ObstructedArea.
     */
    public ObstructedAreaList(List list) {
        super(list);
    }
}
