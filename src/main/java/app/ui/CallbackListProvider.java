/*
 * Builds the set of callback components that belong to an OutreachComponents instance. Each member
 * is read from its own lazy delegate, so building this set creates every component that does not
 * exist yet.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class CallbackListProvider extends LambdaBase implements Function0 {
    public final OutreachComponents owner;

    public CallbackListProvider(OutreachComponents outreachComponents) {
        super(0);
        this.owner = outreachComponents;
    }

    @Override
    public final Object invoke() {
        // The registry is read through getCallbackRegistry. The other delegates return raw values
        // and are cast to CallbackBase.
        return SetFactory.setOf(new CallbackBase[]{this.owner.getCallbackRegistry(), (CallbackBase) this.owner.sideEffectCallbacks$delegate.getValue(), (CallbackBase) this.owner.configTask$delegate.getValue(),
                (CallbackBase) this.owner.fetchCallbacks$delegate.getValue(), (CallbackBase) this.owner.persistCallbacks$delegate.getValue(), (CallbackBase) this.owner.cacheTask$delegate.getValue()});
    }
}
