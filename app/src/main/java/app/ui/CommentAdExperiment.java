/*
 * Builds one static event definition when the class loads, from three fixed strings and one
 * parameter.
 */
package app.ui;

public final class CommentAdExperiment extends EventBase2 {
    public static final EventDefinition2 EXPERIMENT = EventBase2.define("comment_ad", "othershow", "comment_panel",
            new EventParam5[]{new CommentAdExperiment().buildParam()});
}
