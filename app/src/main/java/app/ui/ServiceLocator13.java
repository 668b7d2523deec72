package app.ui;

import java.io.File;

/**
 * The creation tools' entry to what the app holds for them; here, the app's private files folder.
 */
public final class ServiceLocator13 {
    public static final ServiceLocator13 INSTANCE = new ServiceLocator13();

    private ServiceLocator13() {
    }

    public static ServiceLocator13 get() {
        return INSTANCE;
    }

    public static ServiceLocator13 getInstance() {
        return INSTANCE;
    }

    public static ServiceLocator13 instance() {
        return INSTANCE;
    }

    public File getFilesDir() {
        return AppContextHolder.getAppContext().getFilesDir();
    }
}
