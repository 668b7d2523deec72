/*
 * Records elapsed wall-clock durations for four independent stages. Each stage has a public start
 * time and a list of durations; an end call appends now minus the start and then zeroes the start,
 * and resetAll clears every start and every list. A start of zero means the stage has no open
 * measurement.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

public final class LatencyTracker {
    public static final LatencyTracker INSTANCE = new LatencyTracker();
    public static long stageOneStartMs = 0;
    public static long stageTwoStartMs = 0;
    public static long stageThreeStartMs = 0;
    public static long stageFourStartMs = 0;
    public static final List<Long> stageOneDurations = new ArrayList<>();
    public static final List<Long> stageTwoDurations = new ArrayList<>();
    public static final List<Long> stageThreeDurations = new ArrayList<>();
    public static final List<Long> stageFourDurations = new ArrayList<>();

    public static void endStageTwo() {
        // A zero start means nothing is open, so an end call without a fresh start records
        // nothing; with start 1000 and now 1250 it appends 250.
        if (stageTwoStartMs > 0) {
            stageTwoDurations.add(System.currentTimeMillis() - stageTwoStartMs);
            // Zeroed so that a second end call cannot record the same interval again.
            stageTwoStartMs = 0;
        }
    }

    public static void endStageFour() {
        if (stageFourStartMs > 0) {
            stageFourDurations.add(System.currentTimeMillis() - stageFourStartMs);
            stageFourStartMs = 0;
        }
    }

    public static void endStageOne() {
        if (stageOneStartMs > 0) {
            stageOneDurations.add(System.currentTimeMillis() - stageOneStartMs);
            stageOneStartMs = 0;
        }
    }

    public static void endStageThree() {
        if (stageThreeStartMs > 0) {
            stageThreeDurations.add(System.currentTimeMillis() - stageThreeStartMs);
            stageThreeStartMs = 0;
        }
    }

    public static void resetAll() {
        stageOneStartMs = 0;
        stageTwoStartMs = 0;
        stageThreeStartMs = 0;
        stageFourStartMs = 0;
        stageOneDurations.clear();
        stageTwoDurations.clear();
        stageThreeDurations.clear();
        stageFourDurations.clear();
    }
}
