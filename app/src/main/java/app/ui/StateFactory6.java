/*
 * Single-method factory turning an integer state code into a ProgressResult.
 */
package app.ui;

public interface StateFactory6 {
    ProgressResult createState(int stateCode);
}
