/*
 * Lists three built-in strategies, each bundling a string key, a stage, an int weight, a
 * persistent flag and a default configuration kept as JSON text. Every default config has Enable
 * 1, EnableSmartStrategyConfig 0, an InputFeatureList of prefixed feature names and an
 * InputSettingsParam object. The enum does no parsing or validation, so a malformed edit to a
 * literal still compiles.
 */
package app.ui;

// 智能策略类型
public enum LiveStrategyType {
    /**
     * This is the only constant in the InPlaying stage, the only one with a non-zero weight and
     * the only persistent one, and only its config carries EnableLocalStrategyModel. Its
     * InputFeatureList holds 17 PLAY- names, and its settings use snake_case keys, unlike the
     * PascalCase keys of the other two.
     */
    abr("live_stream_strategy_abr_predict_bitrate", LiveStrategyStage.InPlaying, 1000, true,
            "{\n" +
                    "  \"Enable\": 1, \n" +
                    "  \"EnableLocalStrategyModel\": 1, \n" +
                    "  \"EnableSmartStrategyConfig\": 0,\n" +
                    "  \"InputFeatureList\": [\n" +
                    "    \"PLAY-IoBitrate\",\n" +
                    "    \"PLAY-BitrateList\",\n" +
                    "    \"PLAY-StartTs\",\n" +
                    "    \"PLAY-FirstFrameDownloadSpeed\",\n" +
                    "    \"PLAY-FirstFrame\",\n" +
                    "    \"PLAY-Bitrate\",\n" +
                    "    \"PLAY-VideoBuffer\",\n" +
                    "    \"PLAY-DownloadSpeed\",\n" +
                    "    \"PLAY-StallState\",\n" +
                    "    \"PLAY-IsPreview\",\n" +
                    "    \"PLAY-NeptuneName\",\n" +
                    "    \"PLAY-FastOpenDuration\",\n" +
                    "    \"PLAY-CCTKCongestionInfo\",\n" +
                    "    \"PLAY-StallStartSeries\",\n" +
                    "    \"PLAY-StallDurationSeries\",\n" +
                    "    \"PLAY-VideoTotalBuffer\",\n" +
                    "    \"PLAY-VrtBitrateList\"\n" +
                    "  ],\n" +
                    "  \"InputSettingsParam\": {\n" +
                    "    \"begin_quick_switch_time_ms\": 20000,\n" +
                    "    \"begin_switch_up_counter_threshold\": 2,\n" +
                    "    \"buffer_slope_threshold\": -0.5,\n" +
                    "    \"degrade_to_upgrade_interval_threshold\": 20000,\n" +
                    "    \"enable_bandwidth_allocation\": 1,\n" +
                    "    \"enable_buffer_slope\": 1,\n" +
                    "    \"enable_check_stall_series\": 1,\n" +
                    "    \"enable_downgrade_check_network\": 1,\n" +
                    "    \"enable_downgrade_for_low_buffer\": 1,\n" +
                    "    \"enable_new_calibrate_bitrate\": 1,\n" +
                    "    \"enable_only_check_latest_stall\": 1,\n" +
                    "    \"enable_upgrade_check_network\": 1,\n" +
                    "    \"enable_use_total_buffer\": 1,\n" +
                    "    \"flv_bw_multiplier\": 1,\n" +
                    "    \"min_down_buffer_length\": 0,\n" +
                    "    \"min_up_buffer_length\": 0.5,\n" +
                    "    \"pid_bw_multiplier\": 0.75,\n" +
                    "    \"reduce_buffer_threshold\": 2,\n" +
                    "    \"switch_down_counter_threshold\": 3,\n" +
                    "    \"switch_down_to_up_max_penalty_time_ms\": 60000,\n" +
                    "    \"switch_down_to_up_penalty_time_ms\": 20000,\n" +
                    "    \"switch_up_counter_threshold\": 6\n" +
                    "  }\n" +
                    "}"),
    /**
     * Startup stage, weight 0, not persistent. Its features mix PLAY-, NETWORK- and DEVICE- names.
     * Its settings nest PRDSettings with BaselineParams, a BweToBitrateParams block (Mode
     * bottomline with a BottomLineParams table) and a JudgePipeline listing High-Bwe for both
     * NoPreview and Preview. In that table, Default maps the hd, sd, ld and uhd labels directly,
     * while each Source entry adds a default level above those labels. The two SourceCCTK tables
     * differ only in uhd, and the two SourceVoD tables are identical.
     */
    startup("live_stream_strategy_startup_bitrate_predict", LiveStrategyStage.InStartup, 0, false,
            "{\n" +
                    "  \"Enable\": 1,\n" +
                    "  \"EnableSmartStrategyConfig\": 0,\n" +
                    "  \"InputFeatureList\": [\n" +
                    "    \"PLAY-BitrateList\",\n" +
                    "    \"NETWORK-RecommendBitrate\",\n" +
                    "    \"PLAY-ResolutionMap\",\n" +
                    "    \"PLAY-IsPreview\",\n" +
                    "    \"PLAY-PushResolution\",\n" +
                    "    \"PLAY-NeptuneName\",\n" +
                    "    \"PLAY-ProbeStartupBandwidth\",\n" +
                    "    \"DEVICE-PhoneLevel\",\n" +
                    "    \"NETWORK-NetworkLevel\"\n" +
                    "  ],\n" +
                    "  \"InputSettingsParam\": {\n" +
                    "    \"EnableUsePRDStrategy\": 1,\n" +
                    "    \"PRDSettings\": {\n" +
                    "      \"BaselineParams\": {\n" +
                    "        \"DefaultResolution\": \"hd\"\n" +
                    "      },\n" +
                    "      \"BweToBitrateParams\": {\n" +
                    "        \"BottomLineParams\": {\n" +
                    "          \"Default\": {\n" +
                    "            \"hd\": 1100000,\n" +
                    "            \"sd\": 980000,\n" +
                    "            \"ld\": 480000,\n" +
                    "            \"uhd\": 12500000\n" +
                    "          },\n" +
                    "          \"SourceCCTK-NoPreview\": {\n" +
                    "            \"default\": {\n" +
                    "              \"hd\": 1100000,\n" +
                    "              \"sd\": 980000,\n" +
                    "              \"ld\": 480000,\n" +
                    "              \"uhd\": 12500000\n" +
                    "            }\n" +
                    "          },\n" +
                    "          \"SourceCCTK-Preview\": {\n" +
                    "            \"default\": {\n" +
                    "              \"hd\": 1100000,\n" +
                    "              \"sd\": 980000,\n" +
                    "              \"ld\": 480000,\n" +
                    "              \"uhd\": 11000000\n" +
                    "            }\n" +
                    "          },\n" +
                    "          \"SourceVoD-NoPreview\": {\n" +
                    "            \"default\": {\n" +
                    "              \"hd\": 500000,\n" +
                    "              \"sd\": 400000,\n" +
                    "              \"ld\": 300000,\n" +
                    "              \"uhd\": 2530000\n" +
                    "            }\n" +
                    "          },\n" +
                    "          \"SourceVoD-Preview\": {\n" +
                    "            \"default\": {\n" +
                    "              \"hd\": 500000,\n" +
                    "              \"sd\": 400000,\n" +
                    "              \"ld\": 300000,\n" +
                    "              \"uhd\": 2530000\n" +
                    "            }\n" +
                    "          }\n" +
                    "        },\n" +
                    "        \"Mode\": \"bottomline\"\n" +
                    "      },\n" +
                    "      \"JudgePipeline\": {\n" +
                    "        \"NoPreview\": [\n" +
                    "          \"High-Bwe\"\n" +
                    "        ],\n" +
                    "        \"Preview\": [\n" +
                    "          \"High-Bwe\"\n" +
                    "        ]\n" +
                    "      }\n" +
                    "    }\n" +
                    "  }\n" +
                    "}"),
    /**
     * Shares the startup constant's stage, weight 0 and non-persistent flag. Each of its three
     * input features also appears in another constant: PLAY-CCTKCongestionInfo and PLAY-Bitrate in
     * abr, and NETWORK-RecommendBitrate in startup. Its settings are flat apart from PriorityMap,
     * which holds cctkBw and vodBitrate entries.
     */
    bandwidth("live_stream_strategy_bandwidth_estimator", LiveStrategyStage.InStartup, 0, false,
            "{\n" +
                    "  \"Enable\": 1,\n" +
                    "  \"EnableSmartStrategyConfig\": 0,\n" +
                    "  \"InputFeatureList\": [\n" +
                    "    \"PLAY-CCTKCongestionInfo\",\n" +
                    "    \"NETWORK-RecommendBitrate\",\n" +
                    "    \"PLAY-Bitrate\"\n" +
                    "  ],\n" +
                    "  \"InputSettingsParam\": {\n" +
                    "    \"CalculateEWMAFactor\": 0.5,\n" +
                    "    \"CalculateFunc\": 2,\n" +
                    "    \"CalculateSize\": 10,\n" +
                    "    \"LiveProtectedDuration\": 0,\n" +
                    "    \"MaxBandwidthSampleDuration\": 60,\n" +
                    "    \"MaxBwSampleSize\": 10,\n" +
                    "    \"MaxSessionSize\": 10,\n" +
                    "    \"MinBwEstimatorBitrate\": 0,\n" +
                    "    \"MinPlayedDurationThresh\": 0,\n" +
                    "    \"NetworkMatchMode\": 1,\n" +
                    "    \"OverallStrategy\": 1,\n" +
                    "    \"PriorityMap\": {\n" +
                    "      \"cctkBw\": 10000,\n" +
                    "      \"vodBitrate\": 100\n" +
                    "    },\n" +
                    "    \"RemoveSampleTimer\": 1,\n" +
                    "    \"UseWithAttributionImpl\": 1\n" +
                    "  }\n" +
                    "}");
    /**
     * Identifier string for the strategy, different for each constant. It is separate from the
     * constant name, so renaming abr, startup or bandwidth changes name() and valueOf() but not
     * key.
     */
    public final String key;
    /**
     * Set to 1000 for abr and 0 for the other two.
     */
    public final int weight;
    /**
     * True only for abr.
     */
    public final boolean persistent;
    /**
     * InPlaying for abr; InStartup for startup and bandwidth.
     */
    public final LiveStrategyStage stage;
    /**
     * Raw JSON text with embedded newlines and indentation. It is fixed at compile time and cannot
     * be altered at runtime, since the field is final and Strings are immutable.
     */
    public final String defaultConfig;

    /**
     * The parameter order is key, stage, weight, persistent, config, matching each constant's
     * argument list. Because weight is an int and persistent a boolean, swapping those two
     * arguments fails to compile rather than silently mixing values.
     */
    LiveStrategyType(String key, LiveStrategyStage stage, int weight, boolean persistent, String defaultConfig) {
        // The assignments run in a different order from the parameters, which has no effect
        // because each one writes a separate final field.
        this.key = key;
        this.stage = stage;
        this.weight = weight;
        this.persistent = persistent;
        this.defaultConfig = defaultConfig;
    }
}
