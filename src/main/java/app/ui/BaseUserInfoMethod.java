/*
 * An abstract typed bridge method registered under the name "userInfo" with public access; it
 * fixes UserInfoParam and UserInfoResult as its parameter and result model classes and leaves the
 * call itself to subclasses.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class BaseUserInfoMethod extends TypedBridgeMethod<UserInfoParam, UserInfoResult> {
    public static final Map<String, Object> defaultParams;
    /**
     * The annotation lists the result keys the method reports, and the constructor sets name to
     * the same "userInfo" string.
     */
    @BridgeMethodName(name = "userInfo", results = {"user_id", "is_login", "code", "is_silent", "sec_user_id"})
    public final String name;
    public final AccessType accessType = AccessType.PUBLIC;

    @Override
    public final AccessType getAccess() {
        return this.accessType;
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final Class<? extends UserInfoParam> provideParamModel() {
        return UserInfoParam.class;
    }

    @Override
    public final Class<? extends UserInfoResult> provideResultModel() {
        return UserInfoResult.class;
    }

    static {
        defaultParams = MapUtils.mapOf(new Pair<>("TicketID", "32175"));
    }

    public BaseUserInfoMethod() {
        this.name = "userInfo";
    }
}
