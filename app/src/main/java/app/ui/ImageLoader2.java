package app.ui;

/**
 * The app's image loader: one shared instance, or a new one for a holder that keeps its own.
 */
public final class ImageLoader2 {
    private static volatile ImageLoader2 instance;

    public static ImageLoader2 getInstance() {
        if (instance == null) {
            synchronized (ImageLoader2.class) {
                if (instance == null) {
                    instance = new ImageLoader2();
                }
            }
        }
        return instance;
    }

    public static ImageLoader2 create() {
        return new ImageLoader2();
    }
}
