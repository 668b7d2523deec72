/*
 * An Executor with an added release() hook that implementations use to free what they hold.
 */
package app.ui;

import java.util.concurrent.Executor;

public interface JsbExecutor
    extends Executor
{
    public abstract void release();
}
