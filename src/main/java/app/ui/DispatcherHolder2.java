/*
 * A singleton holding a volatile dispatchers field, plus a one-element array of property
 * references to it that is built when the class loads.
 */
package app.ui;

public final class DispatcherHolder2 {
    public static final KProperty<Object>[] delegates;
    public static final DispatcherHolder2 INSTANCE;
    public volatile DispatchersHolder3 ttDispatchers;

    static {
        KProperty<Object>[] kPropertyArr = new KProperty[1];
        PropertyReference3 mutablePropertyReference1Impl = new PropertyReference3(DispatcherHolder2.class, "ttDispatchers", "getTtDispatchers()Lcom/ss/android/ugc/aweme/im/saas/host/api/utils/IMDispatchers;", 0);
        Reflections.factory.getClass();
        kPropertyArr[0] = mutablePropertyReference1Impl;
        delegates = kPropertyArr;
        // INSTANCE is created last, after the reference array is ready.
        INSTANCE = new DispatcherHolder2();
    }
}
