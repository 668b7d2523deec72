/*
 * dispose calls release on each ColumnScopeHolder in SharedStateHolder9.sharedState and then
 * empties that list, all while holding the list's monitor.
 */
package app.ui;

import java.util.Iterator;
import java.util.List;

public final class ObserverListDisposable
    implements Disposable5
{
    @Override
    public final void dispose()
    {
        Object localObject = SharedStateHolder9.sharedState;
        // The clear runs inside the same lock as the release loop, so other code that synchronizes
        // on the list cannot see it half-released.
        synchronized (localObject)
        {
            Iterator localIterator = ((List)localObject).iterator();
            while (localIterator.hasNext()) {
                localObject = (ColumnScopeHolder)localIterator.next();
                try
                {
                    ((ColumnScopeHolder)localObject).release();
                }
                // A failing holder must not stop the others from being released.
                catch (Throwable localThrowable) {}
            }
            // The field is read again because localObject was reused to hold each loop element.
            localObject = SharedStateHolder9.sharedState;

            ((List)localObject).clear();
        }
    }
}
