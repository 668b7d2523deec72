package alrelin.api.anchor;

import serialization.FieldKey;

public final class IntroConflictInfo {
    /**
     * Holds only content, which is an empty string when unset.
     */
    @FieldKey("content") public String content = "";
}
