/*
 * Holds the list of Aweme items a search card shows; the list starts empty.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.ArrayList;
import java.util.List;

public final class SearchCardData {
    public final List<Aweme> items = new ArrayList<>();
}
