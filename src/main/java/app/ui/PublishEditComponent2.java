/*
 * Holds a DI container and injects the publish edit model, the activity host and the edit preview
 * API from it as delegated properties. The static table of PropertyRefs lists those three
 * properties in order. Each getter passes its table entry to the matching delegate's getValue.
 * Only the edit model has a getter here.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

public final class PublishEditComponent2 implements DiContainerOwner {
    public static final ReflectedProperty<Object>[] delegatedProperties;
    public EditorState3 editorState;
    public final PropertyDelegate3 editModelDelegate;
    public final PropertyDelegate3 activityDelegate;
    public final PropertyDelegate3 editPreviewApiDelegate;
    public final DiContainer diContainer;

    static {
        ReflectedProperty[] properties = new ReflectedProperty[3];
        // Index 0 must stay the editModel entry because getEditModel4 reads
        // delegatedProperties[0]; reordering the table breaks that lookup.
        properties[0] = new PropertyRef(PublishEditComponent2.class, "editModel", "getEditModel()Lcom/ss/android/ugc/aweme/shortvideo/edit/VideoPublishEditModel;", 0);
        ReflectionSupport reflectionSupport = ReflectionSupportHolder.factory;
        // getClass here only forces a null check on the shared factory, and throws if it is null.
        reflectionSupport.getClass();
        properties[1] = new PropertyRef(PublishEditComponent2.class, "activity", "getActivity()Landroidx/appcompat/app/AppCompatActivity;", 0);
        reflectionSupport.getClass();
        properties[2] = new PropertyRef(PublishEditComponent2.class, "editPreviewApi", "getEditPreviewApi()Lcom/ss/android/ugc/aweme/shortvideo/preview/EditPreviewApi;", 0);
        reflectionSupport.getClass();
        delegatedProperties = properties;
    }

    public final VideoPublishEditModel getEditModel4() {
        return (VideoPublishEditModel) this.editModelDelegate.getValue(this, delegatedProperties[0]);
    }

    @Override
    public final DiContainer getDiContainer() {
        return this.diContainer;
    }

    public PublishEditComponent2(DiContainer diContainer) {
        this.diContainer = diContainer;
        // All three delegates come from the container passed in, which getDiContainer also
        // returns.
        this.editModelDelegate = DiProvider.inject(diContainer, VideoPublishEditModel.class, null);
        this.activityDelegate = DiProvider.inject(diContainer, ActivityHost2.class, null);
        this.editPreviewApiDelegate = DiProvider.inject(diContainer, EditPreviewApi2.class, null);
    }
}
