/*
 * Response wrapper nesting EnigmaHomePageData under data.home next to an is_whitelist_user flag.
 */
package alrelin.api.privilege.enigma;

import json.JsonKey;

public final class EnigmaHomePageResponse {

    @JsonKey("data")
    public Data data;

    public static final class Data {

        @JsonKey("home")
        public EnigmaHomePageData home;

        @JsonKey("is_whitelist_user")
        public boolean isWhitelistUser;
    }
}
