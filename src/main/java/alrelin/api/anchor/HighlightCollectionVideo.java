package alrelin.api.anchor;

import serialization.FieldKey;

public final class HighlightCollectionVideo {
    @FieldKey("url") public String url = "";
    /**
     * The fragment id is a string, the same type as fragmentIdStr in HighValueLiveFragment.
     */
    @FieldKey("fragment_id") public String fragmentId = "";
}
