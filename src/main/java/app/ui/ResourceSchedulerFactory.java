/*
 * Zero-argument function that builds a new ResourceDispatchTask for its stored ResourceContext on
 * every invoke.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ResourceSchedulerFactory extends LambdaBase implements Function0 {
    public final ResourceContext owner;
    public ResourceSchedulerFactory(ResourceContext owner_) { super(0); owner = owner_; }
    @Override
    public Object invoke() { return new ResourceDispatchTask(owner); }
}
