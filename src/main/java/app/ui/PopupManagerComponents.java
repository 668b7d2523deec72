/*
 * Holds two lazily resolved dependencies, a popup manager initializer and an app context service,
 * each cached in a volatile field after the first lookup. Both getters use double-checked locking
 * on this instance. The unlocked volatile read avoids locking once a value is set. The second read
 * inside the lock stops a thread from overwriting a value that another thread has just stored. The
 * static block records property references for the two properties in delegatedProperties.
 */
package app.ui;

import com.bytedance.ies.ugc.appcontext.IAppContextService;

public final class PopupManagerComponents {
    public static final KProperty<Object>[] delegatedProperties;
    public volatile PopupManagerInitializer popupManagerInitializer;
    public volatile NetworkState4 appContext;

    // Double-checked lazy lookup of the popup manager initializer
    public final PopupManagerInitializer getInitializer() {
        PopupManagerInitializer popupManagerInitializer = this.popupManagerInitializer;
        if (popupManagerInitializer == null) {
            synchronized (this) {
                popupManagerInitializer = this.popupManagerInitializer;
                if (popupManagerInitializer == null) {
                    // The value from the shared lazy holder is stored and returned in one step; if
                    // it were null, the next call would lock and read again.
                    return this.popupManagerInitializer = (PopupManagerInitializer) PopupManagerInitializerHolder.lazyPopupManagerInitializer.getValue();
                }
            }
        }
        return popupManagerInitializer;
    }

    public final IAppContextService getAppContext4() {
        NetworkState4 networkState = this.appContext;
        if (networkState == null) {
            synchronized (this) {
                networkState = this.appContext;
                if (networkState == null) {
                    // Whatever AppContextProvider.service holds at this moment is cached. A null
                    // here is not remembered, so a later call retries.
                    return this.appContext = AppContextProvider.service;
                }
            }
        }
        return networkState;
    }

    static {
        // Index 0 describes the initializer property and index 1 describes the app context
        // property.
        KProperty[] kPropertyArr = new KProperty[2];
        PropertyReference propertyReference = new PropertyReference(PopupManagerComponents.class, "initializer", "getInitializer()Lcom/ss/android/ugc/aweme/PopupManagerInitializer;", 0);
        ReflectionFactory reflectionFactory = ReflectionFactoryHolder.factory;
        reflectionFactory.getClass();
        kPropertyArr[0] = propertyReference;
        PropertyReference propertyReference2 = new PropertyReference(PopupManagerComponents.class, "appContext", "getAppContext()Lcom/bytedance/ies/ugc/appcontext/IAppContextService;", 0);
        reflectionFactory.getClass();
        kPropertyArr[1] = propertyReference2;
        delegatedProperties = kPropertyArr;
    }
}
