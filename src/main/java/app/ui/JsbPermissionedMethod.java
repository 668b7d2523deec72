/*
 * Raw-typed method base whose access level is fixed at PROTECTED; subclasses implement invoke for
 * one call and its registration.
 */
package app.ui;

public abstract class JsbPermissionedMethod extends JsbMethodBase
{
    public final AccessLevel2 accessLevel = AccessLevel2.PROTECTED;

    @Override
    public final AccessLevel2 getAccessLevel()
    {
        return accessLevel;
    }

    public abstract void invoke(BridgeInvocation bridgeinvocation, JsbMethodRegistration jsbmethodregistration);
}
