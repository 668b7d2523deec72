/*
 * Zero-argument function that builds a new ResourceDequeueTask for its stored ResourceContextB on
 * every invoke.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ResourceDequeueFactory extends LambdaBase implements Function0 {
    public final ResourceContextB owner;
    public ResourceDequeueFactory(ResourceContextB owner_) { super(0); owner = owner_; }
    @Override
    public Object invoke() { return new ResourceDequeueTask(owner); }
}
