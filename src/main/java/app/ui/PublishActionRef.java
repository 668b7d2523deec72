/*
 * Function reference of arity 0 that runs save-and-publish for the StoryPublishComponent it
 * captures. The superclass receives PowerListFactory and a guideQuickPublish signature, but invoke
 * uses only the captured component.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PublishActionRef extends FunctionReferenceBase implements Function0<Unit> {
    public PublishActionRef(final StoryPublishComponent storyPublishComponent) {
        super(0, PowerListFactory.class, "publishAction",
                "guideQuickPublish$publishAction(" +
                        "Lcom/ss/android/ugc/aweme/social/creation/edit/component/bottombar/SocialEditBottomBarComponent;)V", 0);
        this.component = storyPublishComponent;
    }

    public final StoryPublishComponent component;

    @Override
    public Unit invoke() {
        StoryPublishComponent.doSaveAndPublish(component);
        return Unit.INSTANCE;
    }
}
