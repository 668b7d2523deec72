package app.ui;

/**
 * Contract for one detection step: its animation, detection config, exit step and links to
 * neighbouring stages.
 */
public interface DetectionStage {
    AnimationStage animation(boolean z);

    DetectConfig2 detectConfig();

    int exitStep();

    DetectionStage getLastStage();

    DetectionStage nextStage();

    boolean noNeedDetection();
}
