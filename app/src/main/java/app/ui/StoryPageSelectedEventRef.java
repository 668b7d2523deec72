package app.ui;

/**
 * Shared INSTANCE exposes HolderEventSource.onStoryPageSelectedEvent; get throws
 * ClassCastException for any other source.
 */
public final class StoryPageSelectedEventRef extends PropertyReference {
   public static final StoryPageSelectedEventRef INSTANCE = new StoryPageSelectedEventRef();

   @Override
   public Object get(Object source) {
      return ((HolderEventSource) source).onStoryPageSelectedEvent;
   }

   public StoryPageSelectedEventRef() {
      super(HolderEventSource.class, "onStoryPageSelectedEvent",
            "getOnStoryPageSelectedEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
   }
}
