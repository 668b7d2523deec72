package app.ui;

// Notified when the config source switches to local or remote.
public interface AppLogStateListener {

   /**
    * Can fire repeatedly with no onRemote in between.
    */
   void onLocal();

   void onRemote();
}
