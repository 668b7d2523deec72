/*
 * Empty abstract root shared by NoneCardType and SizedCardType.
 */
package app.ui;

public abstract class CardType7 {
}
