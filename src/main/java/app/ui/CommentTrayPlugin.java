/*
 * Registers the comment-tray pipeline with the public screen. StarCommentItem2 becomes a
 * PublicScreenTextMessage, then a CommentTrayViewModel, which CommentTrayHolderFactory renders.
 * The lifecycle hooks here do nothing.
 */
package app.ui;

public final class CommentTrayPlugin implements PublicScreenModule {
   @Override
   public void onAreaAttached(AreaAttachListener listener) {
   }

   @Override
   public void onCreate() {
   }

   @Override
   public void onPageAttached(PageAttachListener listener) {
   }

   @Override
   public void registerMessageConverters(MessageRegistry3 registry) {
      registry.registerHandler(StarCommentItem2.class, new CommentTrayMessageConverter());
   }

   @Override
   public void registerMessageHandlers(HandlerRegistry4 registry) {
      registry.registerHandler(PublicScreenTextMessage.class, new CommentTrayViewModelConverter());
   }

   @Override
   public void registerPinHandlers(PinMessageRegistry registry) {
      // Registration goes through the static PinMessageRegistry.register, not through the registry
      // passed in.
      PinMessageRegistry.register(new PinMessageHandler());
   }

   @Override
   public void registerViewHolders(HolderFactoryRegistry registry) {
      registry.registerFactory(CommentTrayViewModel.class, new CommentTrayHolderFactory());
   }

   @Override
   public void setupAdapter(ListAdapterHelper helper) {
   }
}
