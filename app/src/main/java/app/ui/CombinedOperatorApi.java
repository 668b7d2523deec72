/*
 * Lets one object serve both as an Operator2 and as a MusicSearchApi2.
 */
package app.ui;

public interface CombinedOperatorApi extends Operator2, MusicSearchApi2 {
}
