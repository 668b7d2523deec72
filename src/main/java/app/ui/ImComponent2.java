/*
 * Extends ImComponent, narrowing the return types of three inherited getters and adding four
 * further accessors.
 */
package app.ui;

public interface ImComponent2 extends ImComponent {
   @Override
   DatabaseStore getConversationModel();

   @Override
   ImStoreProvider getStoreProvider();

   ConversationCacheSource getCacheSource();

   ImService getService();

   SessionScope getUserModel();

   MessageSyncHandler getSettingModel();

   @Override
   DatabaseProxy getProxy();
}
