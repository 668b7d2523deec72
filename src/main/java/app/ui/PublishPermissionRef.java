/*
 * Function reference of arity 0 that calls saveLocalWithPermission with the StoryPublishComponent
 * it captures. The name and signature passed to the superclass describe a permission-checked
 * publish, but invoke only makes that static call.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PublishPermissionRef extends FunctionReferenceBase implements Function0<Unit> {
    public PublishPermissionRef(final StoryPublishComponent component) {
        super(0, PowerListFactory.class, "publishActionWithPermissionCheck",
                "guideQuickPublish$publishActionWithPermissionCheck(" +
                        "Lcom/ss/android/ugc/aweme/social/creation/edit/component/bottombar/SocialEditBottomBarComponent;)V"
                , 0);
        this.component = component;
    }

    public final StoryPublishComponent component;

    @Override
    public Unit invoke() {
        StoryPublishComponent.saveLocalWithPermission(component);
        return Unit.INSTANCE;
    }
}
