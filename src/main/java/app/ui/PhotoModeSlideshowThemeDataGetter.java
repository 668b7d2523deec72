/*
 * Shared property reference for photoModeSlideshowThemeData on EditAutoCutStates. Its descriptor
 * types the field as a kotlin Function1, so get hands back a function object for the caller to
 * invoke, not plain data.
 */
package app.ui;

// Property reference to EditAutoCutStates.photoModeSlideshowThemeData.
public final class PhotoModeSlideshowThemeDataGetter extends StatePropertyReference {
    public static final PhotoModeSlideshowThemeDataGetter INSTANCE = new PhotoModeSlideshowThemeDataGetter();

    public PhotoModeSlideshowThemeDataGetter() {
        super(EditAutoCutStates.class, "photoModeSlideshowThemeData", "getPhotoModeSlideshowThemeData()Lkotlin/jvm/functions/Function1;",
              0);
    }

    @Override
    public Object get(Object receiver) {
        return ((EditAutoCutStates) receiver).photoModeSlideshowThemeData;
    }
}
