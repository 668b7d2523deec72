package app.ui;

import java.util.Map;
import java.util.SortedMap;

public final class SugTrieWalker {
    public final SugTrieNode root = new SugTrieNode();

    // Walks the trie depth-first and puts every word end into acc, keyed by its rank
    public static void collect(SugTrieNode node, String prefix, SortedMap acc) {
        if (node.isEnd) {
            // Ranks are the map keys, so two word ends with the same rank keep only the one
            // visited last.
            acc.put(node.rank, node);
        }
        for (Map.Entry<Character, SugTrieNode> entry : node.children.entrySet()) {
            collect(entry.getValue(), StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(prefix).append(entry.getKey().charValue())), acc);
        }
    }
}
