/*
 * Holds ad measurement switches in DeferredValue2 fields built by LazyFactory2.lazy, and exposes
 * typed getters that cast and unwrap them. getMode reads modeValueLazy as a Number.
 * ModeThreeCheck, ModeOneOrTwoCheck2 and ModeFourCheck derive their booleans from getMode, so
 * those three flags rest on one mode value. isMigratePageType combines migrateGateLazy with the
 * page types in the config from migrateConfigLazy.
 */
package app.ui;

import com.ss.android.ugc.aweme.commercialize.ams.adapter.experiment.AppMeasurementMigrateConfig;
import com.ss.android.ugc.aweme.commercialize.ams.di.MeasurementDependencyModules;

public final 
class AdSwitches {
	
    public static final 
	AdSwitches INSTANCE = new AdSwitches();
	
	
	public static final 
	AppMeasurementMigrateConfig defaultMigrateConfig = 
			new AppMeasurementMigrateConfig(0, null, false, false, 0, 31, null);
	
	
	public static final 
	DeferredValue2 migrateConfigLazy = 
			LazyFactory2.lazy(new MigrateConfigProvider());
	
	
	public static final 
	DeferredValue2 modeValueLazy = 
			LazyFactory2.lazy(new ModeValueProvider());
	
	
	public static final 
	DeferredValue2 modeThreeLazy = 
			LazyFactory2.lazy(new ModeThreeCheck());
	
	
	public static final 
	DeferredValue2 migrateGateLazy = 
			LazyFactory2.lazy(new DefaultFlagLambda2());
	
	
	public static final 
	DeferredValue2 deferredFlagOne = 
			LazyFactory2.lazy(new DeferredFlagOneCheck());
	
	
	public static final 
	DeferredValue2 deferredFlagTwo = 
			LazyFactory2.lazy(new DeferredFlagTwoCheck());
	
	
	public static final 
	DeferredValue2 deferredFlagZero = 
			LazyFactory2.lazy(new DeferredFlagZeroCheck());
	
	
	public static final 
	DeferredValue2 modeOneOrTwoLazy = 
			LazyFactory2.lazy(new ModeOneOrTwoCheck2());
	
	
	public static final 
	DeferredValue2 modeFourLazy = 
			LazyFactory2.lazy(new ModeFourCheck());
	
	
	static {
		// Forces the measurement dependencies to initialise.
		MeasurementDependencyModules.instance.getClass();
		AppInfoProvider.get().isDebug();
	}

    public static AppMeasurementMigrateConfig getMigrateConfig() {
        return (AppMeasurementMigrateConfig) migrateConfigLazy.getValue();
    }

    public static int getMode() {
        // A null value would throw NullPointerException here. A stored 3 makes isModeThree true
        // and both isModeOneOrTwo and isModeFour false.
        return ((Number) modeValueLazy.getValue()).intValue();
    }

    public static final boolean isModeThree() {
        return ((Boolean) modeThreeLazy.getValue()).booleanValue();
    }

    public static final boolean isMigratePageType(String pageType) {
        // Read first so that when the gate is false, && short-circuits and the migrate config is
        // never read; a null Boolean would throw on unboxing.
        Boolean enabled = (Boolean) migrateGateLazy.getValue();
        return enabled && 
				getMigrateConfig().migratePageTypes.contains(pageType);
    }

    public static final boolean isModeOneOrTwo() {
        return ((Boolean) modeOneOrTwoLazy.getValue()).booleanValue();
    }

    public static final boolean isModeFour() {
        return ((Boolean) modeFourLazy.getValue()).booleanValue();
    }
}
