package app.ui;

public final class PictureBinderConstants {

    // Instantiates PictureBinder when this class is loaded.
    static {
        // Loading this class constructs a PictureBinder and discards it.
        new PictureBinder();
    }

    /**
     * Zero flags means bindPicture replaces none of its arguments.
     */
    public static final int DEFAULT_FLAG = 0;
}
