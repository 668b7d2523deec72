/*
 * Trie node with a sorted, concurrent child map keyed by character, an end-of-word flag, the
 * stored entity, and a rank that starts at -1.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.model.SearchSugEntity;

import java.util.concurrent.ConcurrentSkipListMap;

public final class SugTrieNode {
    public final ConcurrentSkipListMap<Character, SugTrieNode> children = new ConcurrentSkipListMap<>();
    public boolean isEnd;
    public SearchSugEntity entity;
    public int rank = -1;
}
