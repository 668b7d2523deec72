/*
 * Empty interface; TakoSugViewHolder keeps its SearchMiddleHost only through this type.
 */
package app.ui;

public interface SugHost {
}
