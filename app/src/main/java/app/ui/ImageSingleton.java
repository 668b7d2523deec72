package app.ui;

/**
 * 持有一个共享实例，类初始化时创建。
 * Holds a single shared instance, created when the class is initialized.
 */
public final class ImageSingleton {

    /**
     * Built eagerly during class initialization, which the JVM runs once and under its own lock.
     */
    public static final ImageSingleton instance;

    static {
        instance = new ImageSingleton();
    }
}
