/*
 * A separate singleton for OcrViewState.guideLoading that does the same cast and read, so for a
 * given state both accessors return identical values.
 */
package app.ui;

/**
 * Same as GuideLoadingAccessor.
 */
public final class GuideLoadingCopyAccessor extends PropertyReference3 {

    public static final GuideLoadingCopyAccessor INSTANCE = new GuideLoadingCopyAccessor();

    public GuideLoadingCopyAccessor() {
        super(OcrViewState.class, "guideLoading", "getGuideLoading()Ljava/lang/Boolean;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((OcrViewState) obj).guideLoading;
    }
}
