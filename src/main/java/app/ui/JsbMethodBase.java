/*
 * Holds a method name; the access level defaults to PROTECTED.
 */
package app.ui;

public abstract class JsbMethodBase<P, R>
{
    public String methodName;

    public AccessLevel2 getAccessLevel()
    {
        return AccessLevel2.PROTECTED;
    }
}
