/*
 * The contract for supplying an optional ratio; a caller has to handle null, which BaseRatioConfig
 * returns.
 */
package app.ui;

public interface RatioProvider {

    Float getRatio();
}
