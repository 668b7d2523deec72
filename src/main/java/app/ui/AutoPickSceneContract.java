/*
 * Declares an empty interface that only extends ChatBase.
 */
package app.ui;

public interface AutoPickSceneContract extends ChatBase {

}
