/*
 * Static accessor that returns PreloadTaskRegistry2 through its instanceLazy holder.
 */
package app.ui;

public final class PreloadManagerHolder2 {
    public static PreloadTaskRegistry2 getManager() {
        return PreloadTaskRegistry2.instanceLazy.getValue();
    }
}
