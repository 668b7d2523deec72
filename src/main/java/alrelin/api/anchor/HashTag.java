package alrelin.api.anchor;

import serialization.FieldKey;

public final class HashTag {
    /**
     * A single text field that is an empty string when unset.
     */
    @FieldKey("text") public String text = "";
}
