/*
 * Lazily creates one GsonInstance and returns it; the second null check under the class lock stops
 * concurrent first callers from each building their own.
 */
package app.ui;

public final class GsonInstanceProvider {
    public static GsonInstance getInstance() {
        if (GsonInstance.instance == null) {
            synchronized (GsonInstance.class) {
                if (GsonInstance.instance == null) {
                    GsonInstance.instance = new GsonInstance();
                }
            }
        }
        return (GsonInstance.instance);
    }
}
