/*
 * Declares a single-method interface whose getBitrate call returns a long.
 */
package app.ui;

public interface BitrateProvider {
    long getBitrate();
}
