package alrelin.api.user_level;

import common.FieldName;

public final class EditInvitationResponse {

    @FieldName("data")
    public Data data;

    /**
     * Data is empty, so callers can only check data for null.
     */
    public static final class Data {
    }
}
