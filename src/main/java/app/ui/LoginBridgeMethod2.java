/*
 * Abstract base for the x.login bridge method that fixes its name and PROTECT access level.
 * Through BridgeMethodAnnotation2 it declares the context and keepOpen parameters and the status
 * and alreadyLoggedIn results.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class LoginBridgeMethod2 extends BaseBridgeMethod2<LoginParams5, LoginResult> {
    public static final Map<String, Object> ticketInfo = MapHelper.mapOf(new Pair<>("TicketID", "37785"));
    
    public final AccessLevel access = AccessLevel.PROTECT;
    
    @Override
    public AccessLevel getAccess() {
        return access;
    }
    
    @BridgeMethodAnnotation2(
            name = "x.login",
            params = {"context", "keepOpen"},
            results = {"status", "alreadyLoggedIn"})
    public final String name = "x.login";
    
    @Override
    public String getName() {
        return name;
    }
}
