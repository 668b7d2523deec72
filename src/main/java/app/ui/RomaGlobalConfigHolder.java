/*
 * Holds one RomaGlobalConfig, built once when the class is initialized from fixed positional
 * arguments whose meanings the RomaGlobalConfig constructor defines.
 */
package app.ui;

import com.bytedance.hybrid.spark.roma.RomaGlobalConfig;

/**
 * Global Roma config holder.
 */
public final class RomaGlobalConfigHolder {

    public static final RomaGlobalConfig INSTANCE = new RomaGlobalConfig(
            true,
            null,
            true,
            false,
            true,
            2000L,
            1000L,
            10000L,
            true,
            true,
            true,
            true
    );

}
