/*
 * Singleton property reference whose get casts its argument to OcrViewState and returns
 * guideLoading, a nullable Boolean.
 */
package app.ui;

public final class GuideLoadingAccessor extends PropertyReference3 {

    public static final GuideLoadingAccessor INSTANCE = new GuideLoadingAccessor();

    public GuideLoadingAccessor() {
        super(OcrViewState.class, "guideLoading", "getGuideLoading()Ljava/lang/Boolean;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((OcrViewState) obj).guideLoading;
    }
}
