/*
 * Registers the row adapters for the foldable screen. Capsule data and public-area messages each
 * have several candidate delegates gathered in a SubscriberBinding and chosen through a factory: a
 * DelegateFactory tied to this module for capsules, and DefaultDelegateFactory for messages. Other
 * message types map one-to-one through register. setup runs first, and each type is bound in the
 * registry before its binding is built.
 */
package app.ui;

public final class FoldableScreenModule extends ListAdapterHelper {
  public final boolean enablePaging;

  public FoldableScreenModule(boolean enablePaging){
    this.enablePaging = enablePaging;
  }

  @Override
  public void registerItems(){
    setup();
    // one capsule type rendered by several delegates, picked by the factory
    registry.bindType(CapsuleData.class);
    SubscriberBinding<CapsuleData> capsuleBinding = new SubscriberBinding<>(this,CapsuleData.class);
    // These delegates are created by hand, so each one gets the host config set directly before it
    // goes into the adapter array.
    BaseModelAdapter pinnedBannerDelegate = new PinnedBannerDelegate();
    pinnedBannerDelegate.host = getHostConfig();
    BaseModelAdapter pinnedTextDelegate = new PinnedTextDelegate();
    pinnedTextDelegate.host = getHostConfig();
    BaseModelAdapter pinnedIconDelegate = new PinnedIconDelegate();
    pinnedIconDelegate.host = getHostConfig();
    capsuleBinding.adapters = new BaseAdapter[]{pinnedBannerDelegate,pinnedTextDelegate,pinnedIconDelegate};
    capsuleBinding.dispatch(new DelegateFactory<>(this));
    register(BaseCommentMessageWidget.class,new ActionMessageDelegate());
    register(BaseActionMessage.class,new ActionDelegate());
    // Same pattern as the capsule binding, with two candidates: a generic delegate and a chat
    // message delegate built with false.
    registry.bindType(PublicAreaMessageItem.class);
    SubscriberBinding<PublicAreaMessageItem> messageBinding = new SubscriberBinding<>(this,PublicAreaMessageItem.class);
    BaseModelAdapter genericDelegate = new GenericMessageDelegate<>();
    genericDelegate.host = getHostConfig();
    BaseModelAdapter chatMessageDelegate = new ChatMessageDelegate<>(false);
    chatMessageDelegate.host = getHostConfig();
    messageBinding.adapters = new BaseAdapter[]{genericDelegate,chatMessageDelegate};
    messageBinding.dispatch(DefaultDelegateFactory.INSTANCE);
    register(LiveGameIntroComponent.class,new RankDelegate());
    register(AiSummaryMessage.class,new AiSummaryDelegate());
    register(WhisperMessageItem.class,new EnigmaWhisperDelegate());
    register(CommentReplyItem.class,new AiReplyAssistantDelegate());
  }

}
