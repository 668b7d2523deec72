package app.ui;

/**
 * The controllers in this package call register and unregister as a pair.
 */
public interface Registrable {
   void register();

   void unregister();
}
