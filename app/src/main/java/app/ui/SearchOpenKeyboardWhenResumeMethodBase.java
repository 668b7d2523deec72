/*
 * Fixes the bridge method name searchOpenKeyboardWhenResume and a private access level for a
 * handler whose parameter and result models declare no fields.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class SearchOpenKeyboardWhenResumeMethodBase extends BaseBridgeMethod6<SearchOpenKeyboardWhenResumeParamModel, SearchOpenKeyboardWhenResumeResultModel> {
    public static final Map<String, Object> TICKET_MAP = MapUtils.mapOf(new Pair("TicketID", "29612"));
    /**
     * params holds a single empty string and no results are listed, which matches the empty
     * parameter and result model interfaces.
     */
    @BridgeMethodInfo(name = "searchOpenKeyboardWhenResume", params = {""})
    public final String name = "searchOpenKeyboardWhenResume";
    public final AccessLevel access = AccessLevel.PRIVATE;

    @Override
    public final AccessLevel getAccess() {
        return access;
    }

    @Override
    public final String getName() {
        return name;
    }
}
