/*
 * Zero-argument function that builds a new ResourceEnqueueTask for its stored ResourceContext on
 * every invoke.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ResourceTaskFactory extends LambdaBase implements Function0 {
    public final ResourceContext owner;
    public ResourceTaskFactory(ResourceContext owner_) { super(0); owner = owner_; }
    @Override
    public Object invoke() { return new ResourceEnqueueTask(owner); }
}
