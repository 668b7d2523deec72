package alrelin.api.anchor;

import app.ui.JsonName;

public final class AnnualPageTFRequest {
    /**
     * The same sk key also comes back in the response data.
     */
    @JsonName("sk")
    public String sk = "";
}
