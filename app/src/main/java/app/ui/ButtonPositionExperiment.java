package app.ui;

/**
 * Declares one boolean getter through which implementations report an experiment flag.
 */
public interface ButtonPositionExperiment {
    boolean getButtonPositionGoDownExperiment();
}
