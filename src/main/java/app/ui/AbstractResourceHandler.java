/*
 * Base for handlers that turn a resource ref of one type into a ref of another. Both types are
 * kept as Class objects. Subclasses implement dispatch and pass the converted ref to the callback;
 * reset does nothing unless overridden. getStrategy returns the assigned strategy or null.
 */
package app.ui;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public abstract class AbstractResourceHandler<Input, Output> implements NamedHandler<Object, BaseResourceRef<Output>> {
    public final Class<Input> inputType;
    public final Class<Output> outputType;
    public ResourceRequest4 strategy;

    public abstract void dispatch(BaseResourceRef<Input> input, ResourceResponse2 resourceResponse2, List<? extends Class<?>> list, Function1<? super BaseResourceRef<Output>, Unit> callback);

    public AbstractResourceHandler(Class<Input> inputType, Class<Output> outputType) {
        this.inputType = inputType;
        this.outputType = outputType;
    }

    public final ResourceRequest4 getStrategy() {
        ResourceRequest4 current = this.strategy;
        if (current != null) {
            return current;
        }
        return null;
    }

    public void reset() {
    }

    @Override // java.lang.Object
    public final String toString() {
        // Appends the handler name, the default identity string of Object and the output class
        // name, separated by commas.
        return StringRepeatFactory.release(StringRepeatFactory.newBuilder().append(getName()).append(", ").append(super.toString()).append(", returnType: ").append(this.outputType.getName()));
    }
}
