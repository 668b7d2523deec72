/*
 * Function0 that builds a new coroutine scope on IoDispatcher.INSTANCE, with a freshly created
 * job, each time it is called.
 */
package app.ui;

import X._0nDm;

import kotlin.jvm.functions.Function0;

public final class DefaultScopeFactory extends LambdaBase implements Function0 {
    @Override
    public final Object invoke() {
        _0nDm coroutineDispatcher = CoroutineDispatchers.mainDispatcher;
        return CoroutineScopeFactory2.create(IoDispatcher.INSTANCE.plus(JobFactory.create()));
    }

    public DefaultScopeFactory() {
        super(0);
    }
}
