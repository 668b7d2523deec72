/*
 * Exposes the shared RepostStateNames.INSTANCE as an implicitly static, final interface constant.
 */
package app.ui;

public interface CommerceAgentConstants {
    public static RepostStateNames defaultImpl = RepostStateNames.INSTANCE;
}
