/*
 * A Double-typed BachScoreCalculator that fixes its scene and config file name as constant fields.
 */
package app.ui;

public final class AlgorithmConfigBachTask extends BachScoreCalculator<Double> {
    public final String scene = "after-effect";
    public final String configFileName = "algorithmConfig.json";
}
