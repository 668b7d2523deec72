/*
 * Builds at class load one OperatorRegistry, an empty HashMap of Gson values and one
 * UserDataOperatorImpl. getOperator returns that same operator on every call, and release does
 * nothing, so the operator is never replaced or cleared.
 */
package app.ui;

import com.google.gson.n;

import java.util.HashMap;

public final class OperatorRegistry implements OperatorHolder {

    public static final OperatorRegistry INSTANCE;
    public static final HashMap<String, n> jsonCache;
    public static final UserDataOperatorImpl userDataOperator;
    static {
        OperatorRegistry instance = new OperatorRegistry();
        INSTANCE = instance;
        jsonCache = new HashMap<>();
        userDataOperator = new UserDataOperatorImpl();
    }

    @Override
    public final ApiOperator getOperator() {
        return userDataOperator;
    }

    @Override
    public final void release() {}
}
