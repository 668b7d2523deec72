/*
 * Lazily creates one shared instance using double-checked locking on the class, with the volatile
 * field publishing it fully built; release and refresh lock it but do nothing.
 */
package app.ui;

public final class InstanceHolder23 {
    public static volatile InstanceHolder23 instance;

    public static InstanceHolder23 getInstance() {
        if (instance == null) {
            synchronized (InstanceHolder23.class) {
                if (instance == null) {
                    instance = new InstanceHolder23();
                }
            }
        }
        return instance;
    }

    public synchronized void release() {
    }

    public synchronized void refresh() {
    }
}
