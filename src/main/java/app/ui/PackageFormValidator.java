package app.ui;

public final class PackageFormValidator {
    public String text = "";

    // true when the scene is empty, or the source is empty and no refresh is forced
    public static boolean isValid(FetchParams2 params) {
        // Throws NullPointerException when scene is null, or when source is null and scene is not
        // empty.
        return params.scene.length() == 0 || (params.source.length() == 0 && !params.forceRefresh);
    }
}
