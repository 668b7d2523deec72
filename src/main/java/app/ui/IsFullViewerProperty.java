package app.ui;

/**
 * Reads isFullViewer, a kotlin Pair per the getter signature, from StoryViewerListState.
 */
public final class IsFullViewerProperty extends StatePropertyReference {
   public static final IsFullViewerProperty INSTANCE = new IsFullViewerProperty();

   public IsFullViewerProperty() {
      super(StoryViewerListState.class, "isFullViewer", "isFullViewer()Lkotlin/Pair;", 0);
   }

   public final Object get(Object state) {
      return ((StoryViewerListState)state).isFullViewer;
   }
}
