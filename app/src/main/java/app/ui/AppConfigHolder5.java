package app.ui;

import android.content.Context;
import android.content.res.Configuration;

/**
 * The app's configuration as features read it: the device (whether it is a tablet), the
 * restriction block that may withhold a feature, and the measurement settings. No remote config is
 * received here, so nothing is restricted and the optional layouts stay off.
 */
public final class AppConfigHolder5 {
    public static final AppConfigHolder5 INSTANCE = new AppConfigHolder5();
    public static final AppConfigHolder5 instance = INSTANCE;

    private final Config config = new Config();
    private final Configs configs = new Configs();

    private AppConfigHolder5() {
    }

    public Config getConfig() {
        return config;
    }

    public Configs getConfigs() {
        return configs;
    }

    public static final class Config {
        private final Device device = new Device();
        private final Block block = new Block(this);
        /** Whether the app runs restricted (a limited mode in which some panels are withheld). */
        private boolean restricted;
        /** Whether the optimised landscape layout is on. */
        private boolean enabled;

        public Device getDevice() {
            return device;
        }

        public Device getDeviceInfo() {
            return device;
        }

        public Block block() {
            return block;
        }

        public boolean isRestricted() {
            return restricted;
        }

        public boolean isEnabled() {
            return enabled;
        }
    }

    public static final class Device {
        /** 1 when the device is a tablet (its smallest width is 600dp or more), else 0. */
        public int isPad() {
            Context context = AppContextHolder.getAppContext();
            if (context == null) {
                return 0;
            }
            Configuration configuration = context.getResources().getConfiguration();
            return configuration.smallestScreenWidthDp >= 600 ? 1 : 0;
        }
    }

    public static final class Block {
        private final Config config;

        Block(Config config) {
            this.config = config;
        }

        /** A feature that its setting allows stays allowed unless the app runs restricted. */
        public boolean isLongPressSpeedUpAllowed(boolean enabled) {
            return enabled && !config.isRestricted();
        }
    }

    public static final class Configs {
        private final Settings settings = new Settings();

        public Settings getSettings() {
            return settings;
        }
    }

    public static final class Settings {
        private final MeasurementExperimentModules modules = new MeasurementExperimentModules();

        public MeasurementExperimentModules getMeasurementExperimentModules() {
            return modules;
        }
    }

    public static final class MeasurementExperimentModules {
        /** A landscape ratio is width over height, so a minimum below 1 is raised to 1. */
        public float coerceMinRatio(float ratio) {
            return Math.max(ratio, 1f);
        }
    }
}
