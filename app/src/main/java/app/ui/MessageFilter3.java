/*
 * Filter that tests a typed message and decides whether it applies in a context.
 */
package app.ui;

public interface MessageFilter3<MESSAGE extends BaseMessage2> {
    public boolean matches(MESSAGE message);

    public boolean isApplicable(MessageContext3 context, BaseMessage2 message);
}
