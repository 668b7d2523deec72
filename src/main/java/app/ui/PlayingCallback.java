/*
 * Interface extending MatchActionListener with no methods of its own.
 */
package app.ui;

public interface PlayingCallback extends MatchActionListener {
}
