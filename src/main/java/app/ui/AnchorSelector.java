/*
 * Chooses the bottom anchor for a search mix-feed item. It filters the shared list of anchor
 * protocols down to those that match the feed and its Aweme. Of those, it keeps the one whose
 * anchor struct reports the smallest priority and returns that struct's anchor type. On each
 * successful call, the winning protocol is also stored in FeedCardDataFactory's map under that
 * type. When no protocol matches, the NoOpHook singleton is returned instead of null.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.pages.result.common.searchphoto.core.bottomanchors.protocol.ISearchPhotoBottomAnchorProtocol;
import com.ss.android.ugc.aweme.search.pages.result.common.searchvideo.core.protocal.ISearchVideoAnchorPriorityProtocol;
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixFeed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class AnchorSelector {
    public static SearchItemMarker selectAnchor(SearchMixFeed searchMixFeed) {
        // The protocol list comes from a value held by FeedCardDataFactory. Each protocol is
        // tested through ISearchVideoAnchorPriorityProtocol.isMatch, with the feed, its Aweme and
        // a null third argument.
        List protocols = (List) FeedCardDataFactory.anchorProtocols.getValue();
        ArrayList matched = new ArrayList<>();
        Iterator iterator = protocols.iterator();
        while (iterator.hasNext()) {
            Object next = iterator.next();
            if (((ISearchVideoAnchorPriorityProtocol) next).isMatch(searchMixFeed, searchMixFeed.getAweme(), null)) {
                matched.add(next);
            }
        }
        // Pick the matching protocol with the lowest priority value
        Object selected = null;
        Iterator matchedIterator = matched.iterator();
        if (matchedIterator.hasNext()) {
            selected = matchedIterator.next();
            // With only one match, no priorities are read and that match wins directly.
            if (matchedIterator.hasNext()) {
                int priority = ((ISearchPhotoBottomAnchorProtocol) selected).getAnchorStruct(searchMixFeed.getAweme()).getPriority();
                do {
                    Object candidate = matchedIterator.next();
                    int candidatePriority = ((ISearchPhotoBottomAnchorProtocol) candidate).getAnchorStruct(searchMixFeed.getAweme()).getPriority();
                    // The strict comparison keeps the earliest protocol when priorities tie. For
                    // example, priorities 5, 2, 2 select the second protocol, with final priority
                    // 2.
                    if (priority > candidatePriority) {
                        selected = candidate;
                        priority = candidatePriority;
                    }
                } while (matchedIterator.hasNext());
            }
        }
        ISearchPhotoBottomAnchorProtocol protocol = (ISearchPhotoBottomAnchorProtocol) selected;
        if (protocol != null) {
            SearchItemMarker anchorNewType = protocol.getAnchorStruct(searchMixFeed.getAweme()).getAnchorNewType();
            // This replaces any protocol stored earlier under the same anchor type, so later
            // lookups by type return this protocol.
            FeedCardDataFactory.getProtocolByAnchorType().put(anchorNewType, protocol);
            Objects.toString(anchorNewType);
            return anchorNewType;
        }
        // No protocol matched, so a no-op marker is returned and the map is left unchanged.
        return NoOpHook.INSTANCE;
    }
}
