/*
 * LiveData observer that writes each non-null emitted list into the service's
 * fetchedTagCombinations field, replacing the previous list.
 */
package app.ui;

import androidx.lifecycle.Observer;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.PlaybookAnchorServiceV2;

import java.util.List;

public final class PlaybookAnchorListObserver<T> implements Observer {
    public final PlaybookAnchorServiceV2 service;

    public PlaybookAnchorListObserver(PlaybookAnchorServiceV2 service) {
        this.service = service;
    }

    @Override
    public final void onChanged(Object o) {
        // Unchecked cast: the observed LiveData must carry a List, or this throws
        // ClassCastException.
        List list = (List) o;
        // A null emission keeps the last stored list rather than clearing it.
        if (list != null) {
            this.service.fetchedTagCombinations = list;
        }
    }
}
