package app.ui;

import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixFeed;

import java.util.List;

public final class ScoredFeedEntry {
    public final SearchMixFeed feed;
    public final List<Double> scoreHistory;
    public int currentIndex;
    public final int originalIndex;
    public long timestamp;
    public final double initialScore;
    public double rerankScore;
    public double score;

    public ScoredFeedEntry(SearchMixFeed feed, int originalIndex, double initialScore, List scoreHistory) {
        this.feed = feed;
        this.originalIndex = originalIndex;
        // currentIndex starts equal to originalIndex and only currentIndex can change later, so
        // the two differ once the entry moves.
        this.currentIndex = originalIndex;
        this.timestamp = 0L;
        this.initialScore = initialScore;
        this.score = 0.0d;
        this.rerankScore = 0.0d;
        // The list is stored by reference, so later changes made through the caller's list show up
        // here.
        this.scoreHistory = scoreHistory;
    }

    public ScoredFeedEntry() {
        throw null;
    }
}
