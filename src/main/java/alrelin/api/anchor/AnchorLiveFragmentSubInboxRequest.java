package alrelin.api.anchor;

import app.ui.JsonName;

public final class AnchorLiveFragmentSubInboxRequest {
    /**
     * switch is a Java keyword, hence the underscore. The JSON key stays "switch".
     */
    @JsonName("switch")
    public long switch_;
}
