/*
 * Response wrapper for an invitation edit, whose Data type declares no fields.
 */
package alrelin.api.user_level;

import com.google.gson.annotations.SerializedName;


public final class EditInvitationResponse {

    @SerializedName("data")
    public Data data;

    public static final class Data {
    }
}
