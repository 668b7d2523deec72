/*
 * Declares a callback that receives card data together with its card model.
 */
package app.ui;

public interface SignalHandler {
   void handle(IncrementalIdSource cardData, CardModel card);
}
