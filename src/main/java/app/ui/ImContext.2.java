/*
 * Client facade over one SessionAwareClientContext. It owns four helpers that it creates itself,
 * passing itself to each, and passes logger, environment, message store and login-state queries
 * straight to the session.
 */
package app.ui;

public final class ImContext implements ImClient {
   public final SugarAccount account;
   public final ImDataStore dataStore;
   public final PropertyProxyHolder propertyProxy;
   public final SessionAwareClientContext session;
   public final DefaultImTransport transport;

   public ImContext(SessionAwareClientContext session) {
      this.session = session;
      // Each helper receives this before the constructor finishes. While a helper is being
      // constructed, the fields assigned after it are still null, so reordering these lines
      // changes what each helper can reach.
      this.account = new SugarAccount(this);
      this.transport = new DefaultImTransport(this);
      this.dataStore = new ImDataStore(this);
      this.propertyProxy = new PropertyProxyHolder(this);
   }

   @Override
   public final ImTransport getSession() {
      return this.transport;
   }

   @Override
   public final ImDataStore getDataStore() {
      return this.dataStore;
   }

   @Override
   public final ImLogger3 getLogger() {
      return this.session.getLogger();
   }

   @Override
   public final ImEnvironment getEnvironment() {
      return this.session.getEnvironment();
   }

   @Override
   public final ConversationLoader2 getMessageStore() {
      // Returns the session's existing proxyRegistryAlias field instead of creating a store.
      return this.session.proxyRegistryAlias;
   }

   @Override
   public final DelegatingImContext getMsgClient() {
      // Returns the wrapped session itself, as its DelegatingImContext type.
      return this.session;
   }

   @Override
   public final PropertyProxyHolder getSyncClient() {
      return this.propertyProxy;
   }

   @Override
   public final SugarAccount getConfig() {
      return this.account;
   }

   @Override
   public final boolean isLogin() {
      return this.session.isLogin();
   }
}
