/*
 * Names the adaptive commands a strategy result can carry, pairing each constant with a command
 * string. Two separate lookup tables turn strings from rule output back into constants: one for
 * game scenes and one for all other scenes.
 */
package app.ui;

public enum CommandType {
    UPDATE_STREAMHD_PARAMS("updateStreamHDParams"),
    UPDATE_DENOISE_PARAMS("updateDenoiseParams"),
    UPDATE_FPS_RESOLUTION("updateFPSAndResolution"),
    EFFECT_MODEL("updateEffectModel"),
    EFFECT_RESOURCE("updateEffectResource"),
    EFFECT_STRATEGY("updateEffectStrategy"),
    REPORT_TRACE("reportTrace"),
    SIMULCAST("updateSimulcast"),
    GPU_TURBO("updateEffectGPUTurbo"),
    SUBSCRIBE_SIMULCAST("subscribeRemoteStream"),
    SHOW_TOAST("showToast"),
    UPDATE_GAME_FPS_RESOLUTION("updateGameFPSAndResolution"),
    UPDATE_GAME_STREAMHD_PARAMS("updateGameStreamHDParams"),
    UPDATE_GAME_DUAL_DEVICE_FPS_RESOLUTION("updateDualDeviceFPSAndResolution"),
    UPDATE_VIDEO_STRATEGY_PARAMS("updateEncParams"),
    UPDATE_LINKMIC_VIDEO_PARAMS("updateLinkMicVideoParams"),
    UPDATE_LINKMIC_PERFORMANCE_PARAMS("updateLinkMicPerformanceParams");
    /**
     * The string carried by this constant. The lookups below do not read it, so a constant's
     * commandName and the strings mapped to it can differ.
     */
    public final String commandName;

    CommandType(String name) {
        this.commandName = name;
    }

    public String getCommandName() {
        return this.commandName;
    }

    /**
     * Lookup used for game scenes. It accepts only three strings, so "updateFPSAndResolution" here
     * yields UPDATE_GAME_FPS_RESOLUTION rather than UPDATE_FPS_RESOLUTION, and anything else
     * returns null. A null argument throws NullPointerException from the string switch.
     */
    public static CommandType fromGameString(String command) {
        switch (command) {
            case "updateDualDeviceFPSAndResolution":
                return UPDATE_GAME_DUAL_DEVICE_FPS_RESOLUTION;
            case "updateGameStreamHDParams":
                return UPDATE_GAME_STREAMHD_PARAMS;
            case "updateFPSAndResolution":
                return UPDATE_GAME_FPS_RESOLUTION;
        }
        return null;
    }

    /**
     * Lookup for non-game scenes, covering thirteen strings. Game-only names and "reportTrace" are
     * not among them and, like any unknown string, return null, which handleEvent treats as a
     * command it will not dispatch.
     */
    public static CommandType fromString(String command) {
        switch (command) {
            case "showToast":
                return SHOW_TOAST;
            case "subscribeRemoteStream":
                return SUBSCRIBE_SIMULCAST;
            case "updateEffectStrategy":
                return EFFECT_STRATEGY;
            case "updateSimulcast":
                return SIMULCAST;
            case "updateLinkMicPerformanceParams":
                return UPDATE_LINKMIC_PERFORMANCE_PARAMS;
            case "updateStreamHDParams":
                return UPDATE_STREAMHD_PARAMS;
            case "updateDenoiseParams":
                return UPDATE_DENOISE_PARAMS;
            case "updateEffectModel":
                return EFFECT_MODEL;
            case "updateEffectGPUTurbo":
                return GPU_TURBO;
            case "updateEffectResource":
                return EFFECT_RESOURCE;
            case "updateLinkMicVideoParams":
                return UPDATE_LINKMIC_VIDEO_PARAMS;
            case "updateFPSAndResolution":
                return UPDATE_FPS_RESOLUTION;
            case "updateEncParams":
                return UPDATE_VIDEO_STRATEGY_PARAMS;
        }
        return null;
    }
}
