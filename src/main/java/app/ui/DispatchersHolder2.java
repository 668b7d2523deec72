/*
 * Holds one shared instance with a volatile dispatchers field. The static block first builds a
 * one-entry property table describing that field by name and getter signature, then creates the
 * instance.
 */
package app.ui;

public final class DispatchersHolder2 {
    public static final PropertyInfo<Object>[] properties;
    public static final DispatchersHolder2 INSTANCE;

    /**
     * Volatile, so a value written on one thread is seen by readers on other threads.
     */
    public volatile MutableList11 dispatchers;

    static {
        PropertyInfo[] kProperties = new PropertyInfo[1];
        MutablePropertyRef propertyRef = new MutablePropertyRef(DispatchersHolder2.class, "dispatchers",
                "getDispatchers()Lcom/ss/android/ugc/aweme/utils/dispatchers/TTDispatchers;", 0);
        kProperties[0] = propertyRef;
        properties = kProperties;
        INSTANCE = new DispatchersHolder2();
    }
}
