/*
 * Edit-page component that, on request, passes an already generated offline AIGC effect for the
 * current creation to the album AI content service. The edit model is resolved lazily from the DI
 * container through a property delegate. updateAigcOfflineEffect reads the model's generated flag,
 * logs the creation id and calls the service with that id and a null second argument.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;
import com.ss.android.ugc.aweme.shortvideo.mediaselector.aicontentprotocol.AlbumAiContentService;

public final class AlbumAiEditComponent extends BaseComponent implements AlbumAiEditApi,
        DiContainerOwner {
  /**
   * Index 0 is the delegate metadata that getEditModel passes when reading the model.
   */
  public static final DelegatedProperty<Object>[] PROPERTY_DELEGATES =
      new DelegatedProperty[] {
        new DelegatedPropertyImpl(AlbumAiEditComponent.class, "model",
            "getModel()Lcom/ss/android/ugc/aweme/shortvideo/edit/VideoPublishEditModel;", 0)
      };

  public final DiContainer diContainer;

  public final AlbumAiEditApi self;

  public final PropertyDelegate modelDelegate;

  private final VideoPublishEditModel getEditModel() {
    return (VideoPublishEditModel) this.modelDelegate.getValue(this, PROPERTY_DELEGATES[0]);
  }

  public AlbumAiEditApi getSelf() {
    return this.self;
  }

  @Override
  public ComponentMarker getApiComponent() {
    return this.self;
  }

  @Override
  public DiContainer getDiContainer() {
    return this.diContainer;
  }

  @Override
  public void updateAigcOfflineEffect() {
    // Nothing happens, not even a log line, unless the offline effect is already generated.
    if (getEditModel().creativeModel.aigcOfflineModel.isOfflineAIGCEffectGenerated) {
      ToolsLog.logInfo(AlbumAiCategory.TAG, "AlbumAiEditComponent", StringBuilderUtils
        .build(StringBuilderUtils.newBuilder().append("update aigc offline effect: ").append(getEditModel().getCreationId())));
      AlbumAiContentService orCreateService = AiContentServiceHolder.getOrCreateService();
      // The holder may give null, and then the update is skipped without error.
      if (orCreateService != null) {
        orCreateService.updateOfflineEffect(getEditModel().getCreationId(), null);
      }
    }
  }

  public static final int CLASS_VERSION = 8;

  public AlbumAiEditComponent(DiContainer diContainer) {
    this.diContainer = diContainer;
    // The component acts as its own API object, which getApiComponent returns.
    this.self = this;
    this.modelDelegate = DiProvider.provide(getDiContainer(), VideoPublishEditModel.class, null);
  }
}
