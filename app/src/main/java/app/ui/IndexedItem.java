/*
 * Card model contract that also exposes an integer index and offset.
 */
package app.ui;

public abstract interface IndexedItem extends CardModel {
   int getIndex();

   int getOffset();
}
