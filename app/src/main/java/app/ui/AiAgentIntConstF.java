/*
 * Holds one integer constant, VALUE, which is set to zero.
 */
package app.ui;

public final class AiAgentIntConstF {
    public static final int VALUE = 0;
}
