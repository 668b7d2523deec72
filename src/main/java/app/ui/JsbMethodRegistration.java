/*
 * Pairs a method name with its access level and request handler; a registration starts enabled,
 * and enabled is its only mutable field.
 */
package app.ui;

public final class JsbMethodRegistration
{
    public final AccessLevel2 access;
    public boolean enabled;
    public final JsbRequestHandler handler;
    public final String name;

    public JsbMethodRegistration(String s, AccessLevel2 accesslevel2, JsbRequestHandlerImpl jsbrequesthandlerimpl)
    {
        enabled = true;
        name = s;
        access = accesslevel2;
        handler = jsbrequesthandlerimpl;
    }
}
