/*
 * Holds the onboarding strategy id, version and data in static fields shared across the process;
 * they are null until assigned.
 */
package app.ui;

import com.ss.android.ugc.aweme.utils.OnBoardingStrategyData;

public final class OnboardingState {
    public static final OnboardingState INSTANCE = new OnboardingState();
    public static String strategyId;
    public static String strategyVersion;
    public static OnBoardingStrategyData strategyData;
}
