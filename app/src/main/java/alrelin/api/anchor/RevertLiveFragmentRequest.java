/*
 * Request naming a fragment by its long id together with an integer action code.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

public final class RevertLiveFragmentRequest {

    @SerializedName("fragment_id")
    public long fragmentId;

    @SerializedName("action")
    public int action;
}
