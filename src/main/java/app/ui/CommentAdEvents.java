/*
 * Defines four comment ad analytics events once, in a static block: show, click, receive and a
 * button othershow.
 */
package app.ui;

/* Singleton event group for comment ad analytics events */
public final class CommentAdEvents extends EventGroup {
    /**
     * This field is declared before the static block, so INSTANCE is already set when that block
     * calls createParamGroup; if it were placed below the block, it would still be null there.
     */
    public static final CommentAdEvents INSTANCE = new CommentAdEvents();
    public static final EventDefinition receiveEvent;
    public static final EventDefinition clickEvent;
    public static final EventDefinition showEvent;
    public static final EventDefinition otherShowEvent;

    static {
        // The show event groups the secondary and primary keys, which ParamConfigurer fills with 1
        // or 0.
        EventDefinition show = EventFactory.define("comment_ad", "show", new EventParam[]{INSTANCE.createParamGroup(new EventParam[]{CommentAdKeys.showSecondaryKey, CommentAdKeys.showPrimaryKey})});
        showEvent = show;
        EventDefinition click = EventFactory.define("comment_ad", "click", new EventParam[]{CommentParamKeys.clickParam});
        clickEvent = click;
        EventDefinition receive = EventFactory.define("comment_ad", "receive", new EventParam[0]);
        receiveEvent = receive;
        EventDefinition otherShow = EventFactory.defineWithElement("comment_ad", "othershow", "button", new EventParam[0]);
        otherShowEvent = otherShow;
    }
}
