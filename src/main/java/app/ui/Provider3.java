/*
 * Supplies an AsyncSource2 on request.
 */
package app.ui;

public interface Provider3 {

    AsyncSource2 get();

}
