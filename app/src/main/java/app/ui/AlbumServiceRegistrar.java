/*
 * Single-method contract for registering an album service with the app.
 */
package app.ui;

public interface AlbumServiceRegistrar {

    void register();

}
