/*
 * Property reference for StoryToolBarState.displayDataBean. get casts its argument to
 * StoryToolBarState and returns the field as is, so an argument of another type throws
 * ClassCastException.
 */
package app.ui;

public final class DisplayDataBeanRef extends StatePropertyReference {
    public static final DisplayDataBeanRef INSTANCE = new DisplayDataBeanRef();

    public DisplayDataBeanRef() {
        super(StoryToolBarState.class, "displayDataBean", "getDisplayDataBean()Lcom/ss/android/ugc/aweme/story/model/StoryToolBarIconBean;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((StoryToolBarState) obj).displayDataBean;
    }
}
