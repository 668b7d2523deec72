/*
 * Callback interface receiving a single MatchResult6 through onResult.
 */
package app.ui;

public interface ResultCallback34 {
    void onResult(MatchResult6 resultCompat);
}
