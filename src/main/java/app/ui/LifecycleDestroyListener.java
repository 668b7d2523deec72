/*
 * Forwards a destroy event to the manager's pageLifecycle, reading it at call time and doing
 * nothing when it is null.
 */
package app.ui;

public final class LifecycleDestroyListener
    implements LifecycleListener7
{
    public final WebJsBridgeManager environment;

    public LifecycleDestroyListener(WebJsBridgeManager webjsbridgemanager)
    {
        environment = webjsbridgemanager;
    }

    @Override
    public final void onDestroy()
    {
        PageLifecycle pagelifecycle = environment.pageLifecycle;
        if(pagelifecycle != null)
            pagelifecycle.onDestroy();
    }
}
