/*
 * Base for bridge methods that answer later: execute() starts the work, and the subclass later
 * calls succeed() or fail() once. Before execute(), the caller must set callback and callContext.
 * Each answer checks active, forwards to callback, and then finish() clears active and
 * callContext, so any later answer is refused.
 */
package app.ui;

public abstract class JsbAsyncMethod<P, R> extends JsbMethodBase<P, R>
{
    public boolean active;
    public JsbCallback2 callback;
    public JsbCallContext callContext;

    public JsbAsyncMethod()
    {
        active = true;
    }

    // Guards against answering the same async call more than once.
    public final boolean isActive()
    {
        if(active)
            return true;
        // A repeated answer is reported: in debug builds the exception is thrown, otherwise it is
        // dropped and false is returned, so the callback is not called again.
        StringBuilder stringbuilder = StringBuilderUtils.newBuilder();
        stringbuilder.append("Jsb async call already finished: ");
        stringbuilder.append(methodName);
        stringbuilder.append(", hashcode: ");
        stringbuilder.append(hashCode());
        IllegalStateException illegalstateexception = new IllegalStateException(StringBuilderUtils.build(stringbuilder));
        if(JsbDebugFlags.debug)
            throw illegalstateexception;
        else
            return false;
    }

    public abstract void execute(P obj, JsbCallContext jsbcallcontext);

    public final void fail()
    {
        if(isActive())
        {
            callback.onFailed();
            finish();
        }
    }

    public void finish()
    {
        // Subclasses that override finish() must keep clearing active, because isActive() relies
        // on it.
        active = false;
        callContext = null;
    }

    public abstract void release();

    public final void succeed(R obj)
    {
        if(isActive())
        {
            callback.onSuccess(obj);
            finish();
        }
    }
}
