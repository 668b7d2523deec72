package alrelin.api.wallet;

import serialization.JsonName;

/**
 * This is the only field; clientSource starts as an empty string, not null.
 */
public final class OrderCustomizedInfo {
    @JsonName("client_source")
    public String clientSource = "";
}
