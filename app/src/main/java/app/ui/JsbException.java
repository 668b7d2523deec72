/*
 * Checked exception with an integer code, which is -1 when built without arguments.
 */
package app.ui;

public final class JsbException extends Exception
{
    public final int code;

    public JsbException()
    {
        code = -1;
    }

    public JsbException(int i, String s)
    {
        super(s);
        code = i;
    }
}
