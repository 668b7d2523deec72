package alrelin.api.anchor;

import serialization.FieldKey;

public final class HeaderInfo {
    /**
     * Title and subtitle both default to empty strings.
     */
    @FieldKey("title") public String title = "";
    @FieldKey("subtitle") public String subtitle = "";
}
