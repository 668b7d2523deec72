/*
 * Base class for JSON bridge handlers. It holds the BridgeContext it was created with, plus a
 * mutable access level and callback flag; subclasses supply handle().
 */
package app.ui;

public abstract class BaseBridgeMethod5 implements JsonBridgeHandler2 {
    public AccessModifier access;
    public final BridgeContext contextProviderFactory;
    public boolean needCallback;

    /**
     * Does nothing here, so subclasses need not override it unless they hold something to free.
     */
    @Override
    public void release() {
    }

    @Override
    public AccessModifier getAccess() {
        return this.access;
    }

    @Override
    public boolean getNeedCallback() {
        return this.needCallback;
    }

    public void setNeedCallback(boolean z) {
        this.needCallback = z;
    }

    public BaseBridgeMethod5(BridgeContext contextProviderFactory) {

        this.contextProviderFactory = contextProviderFactory;
        // New handlers start PRIVATE until setAccess changes the level; needCallback keeps the
        // Java default of false until setNeedCallback is called.
        this.access = AccessModifier.PRIVATE;
    }

    public final BridgeContext getContextProviderFactory() {

        return this.contextProviderFactory;
    }

    public void setAccess(AccessModifier accessModifier) {

        this.access = accessModifier;
    }
}
