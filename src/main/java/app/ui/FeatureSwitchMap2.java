/*
 * Fills a table from SdkFeature ordinals to the numbers 1 through 35, once during class
 * initialization, in the order the constants appear below.
 */
package app.ui;

// Maps each feature's ordinal to its case index in switch statements.
public final class FeatureSwitchMap2 {
    public static final int[] $SwitchMap$app$ui$SdkFeature;

    static {
        // Sized by SdkFeature.values().length so every ordinal is a valid index. Any constant not
        // assigned below keeps Java's default of 0.
        int[] is = new int[SdkFeature.values().length];
        // Writing through ordinal() instead of fixed positions keeps each number tied to its
        // constant if the enum is reordered. For example, AppEvents gets 2 whatever its ordinal
        // is, so a lookup with feature.ordinal() still finds 2.
        is[SdkFeature.Core.ordinal()] = 1;
        is[SdkFeature.AppEvents.ordinal()] = 2;
        is[SdkFeature.CodelessEvents.ordinal()] = 3;
        is[SdkFeature.RestrictiveDataFiltering.ordinal()] = 4;
        is[SdkFeature.Instrument.ordinal()] = 5;
        is[SdkFeature.CrashReport.ordinal()] = 6;
        is[SdkFeature.CrashShield.ordinal()] = 7;
        is[SdkFeature.ThreadCheck.ordinal()] = 8;
        is[SdkFeature.ErrorReport.ordinal()] = 9;
        is[SdkFeature.AnrReport.ordinal()] = 10;
        is[SdkFeature.AAM.ordinal()] = 11;
        is[SdkFeature.CloudBridge.ordinal()] = 12;
        is[SdkFeature.PrivacyProtection.ordinal()] = 13;
        is[SdkFeature.SuggestedEvents.ordinal()] = 14;
        is[SdkFeature.IntelligentIntegrity.ordinal()] = 15;
        is[SdkFeature.ProtectedMode.ordinal()] = 16;
        is[SdkFeature.MACARuleMatching.ordinal()] = 17;
        is[SdkFeature.BlocklistEvents.ordinal()] = 18;
        is[SdkFeature.FilterRedactedEvents.ordinal()] = 19;
        is[SdkFeature.FilterSensitiveParams.ordinal()] = 20;
        is[SdkFeature.ModelRequest.ordinal()] = 21;
        is[SdkFeature.EventDeactivation.ordinal()] = 22;
        is[SdkFeature.OnDeviceEventProcessing.ordinal()] = 23;
        is[SdkFeature.OnDevicePostInstallEventProcessing.ordinal()] = 24;
        is[SdkFeature.IapLogging.ordinal()] = 25;
        is[SdkFeature.IapLoggingLib2.ordinal()] = 26;
        is[SdkFeature.Monitoring.ordinal()] = 27;
        is[SdkFeature.Megatron.ordinal()] = 28;
        is[SdkFeature.Elora.ordinal()] = 29;
        is[SdkFeature.ServiceUpdateCompliance.ordinal()] = 30;
        is[SdkFeature.Login.ordinal()] = 31;
        is[SdkFeature.ChromeCustomTabsPrefetching.ordinal()] = 32;
        is[SdkFeature.IgnoreAppSwitchToLoggedOut.ordinal()] = 33;
        is[SdkFeature.BypassAppSwitch.ordinal()] = 34;
        is[SdkFeature.Share.ordinal()] = 35;
        // The field is assigned only after all 35 entries are written inside the static
        // initializer.
        $SwitchMap$app$ui$SdkFeature = is;
    }
}
