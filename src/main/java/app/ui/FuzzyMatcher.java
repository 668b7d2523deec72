/*
 * One matching step for a single dimension. It normalizes the query through the query transforms,
 * optionally narrows the items with a candidate provider, normalizes each candidate's text for
 * this dimension through the search transforms, and scores query against text with the configured
 * matcher. Every candidate whose score reaches the threshold gets a MatchMeta for this dimension.
 * The first such meta becomes the item's primary meta, and each meta is also stored in the item's
 * per-dimension map. All settings come from one MatchingStrategyConfig and never change
 * afterwards.
 */
package app.ui;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class FuzzyMatcher implements MatchFilterStep {
    public final OrganizationDataSource matcher;
    public final int dimension;
    public final double threshold;
    public final List<StringTransform> queryTransforms;
    public final List<StringTransform> searchTransforms;
    public final CandidateProvider candidateProvider;

    @Override
    public final void apply(String query, List items){
        // Transforms run in list order, and each one sees the previous one's output.
        for (StringTransform transform : queryTransforms) {
            query = transform.transform(query);
        }
        // The provider receives the query as one-character strings; for example, "Ab" with a
        // lowercasing transform becomes ["a", "b"].
        List queryChars = new ArrayList(query.length());
        for (int i = 0; i < query.length(); ++i) {
            queryChars.add(String.valueOf(query.charAt(i)));
        }
        CandidateProvider candidateProvider = this.candidateProvider;
        // Without a provider, every item is scored.
        List candidates = candidateProvider != null ? candidateProvider.provide(this.dimension, items, queryChars) : items;
        for (Iterator mediaMatchItemIterator = candidates.iterator(); mediaMatchItemIterator.hasNext();) {
            // Every candidate must be a MediaMatchItem, or this cast throws.
            MediaMatchItem mediaMatchItem = (MediaMatchItem)mediaMatchItemIterator.next();
            String searchDimension = mediaMatchItem.getSearchDimension(this.dimension);
            if (searchDimension == null){
                searchDimension = "";
            }
            String searchString = searchDimension;
            for (StringTransform transform : searchTransforms) {
                searchString = transform.transform(searchString);
            }
            MatchResult4 matchResult4 = matcher.fetchOrganizations(query, searchString);
            // A score equal to the threshold counts as a match.
            if (matchResult4.score >= threshold) {
                // the meta keeps the untransformed dimension value
                MatchMeta matchMeta = new MatchMeta(matcher, dimension, searchDimension, matchResult4);
                // A primary meta set earlier, by this step or another, is kept.
                if (mediaMatchItem.getPrimaryMatchMeta() == null) {
                    mediaMatchItem.setPrimaryMatchMeta(matchMeta);
                }
                Map allMatchMeta = mediaMatchItem.getAllMatchMeta();
                // The item's map is copied and replaced rather than changed in place; a repeated
                // dimension key overwrites its earlier entry.
                HashMap newMetaMap = new LinkedHashMap(allMatchMeta);
                newMetaMap.put(dimension, matchMeta);
                mediaMatchItem.setAllMatchMeta(newMetaMap);
            }
        }
    }

    @Override
    public final int getDimension() {
        return this.dimension;
    }

    public FuzzyMatcher(MatchingStrategyConfig matchingStrategyConfig) {
        this.matcher = matchingStrategyConfig.matcher;
        this.dimension = matchingStrategyConfig.dimension;
        this.threshold = matchingStrategyConfig.threshold;
        this.queryTransforms = matchingStrategyConfig.queryTransforms;
        this.searchTransforms = matchingStrategyConfig.searchTransforms;
        this.candidateProvider = matchingStrategyConfig.filter;
    }
}
