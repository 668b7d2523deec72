/*
 * Property reference to SeriesState.pauseVideo, shared as one INSTANCE. Its get method returns the
 * boxed Boolean field as an Object.
 */
package app.ui;

public final class PagePauseVideoProperty extends PropertyReference {
    public static final PagePauseVideoProperty INSTANCE = new PagePauseVideoProperty();

    public PagePauseVideoProperty() {
        super(SeriesState.class, "pauseVideo", "getPauseVideo()Ljava/lang/Boolean;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((SeriesState) obj).pauseVideo;
    }
}
