/*
 * Abstract bridge method named "login" at PROTECT access, typed on LoginParamModel and
 * LoginResultModel. It is abstract, so it is used through subclasses. The final getters return the
 * fields set in the constructor, so name and access are the same for every instance.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class LoginMethod3 extends BaseBridgeMethod6<LoginParamModel, LoginResultModel> {
    public static final Map<String, Object> TICKET_PARAMS = MapFactory.mapOf(new Pair<>("TicketID", "32307"));
    /**
     * The annotation's params, keep_open and args, match the two keys that LoginParamModel reads.
     */
    @BillakeMethod(
            name = "login",
            params = {"keep_open", "args"}
    )
    public final String name;
    public final AccessLevel access;

    public LoginMethod3() {
        name = "login";
        access = AccessLevel.PROTECT;
    }

    @Override
    public final AccessLevel getAccess() {
        return access;
    }

    @Override
    public final String getName() {
        return name;
    }

    @Override
    public final Class<? extends LoginParamModel> provideParamModel() {
        return LoginParamModel.class;
    }

    @Override
    public final Class<? extends LoginResultModel> provideResultModel() {
        return LoginResultModel.class;
    }
}
