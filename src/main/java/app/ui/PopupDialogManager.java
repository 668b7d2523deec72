/*
 * Picks the dialog implementation for a popup. A maker registered in a synchronized map under a
 * scene name and target is tried first. When that maker is absent or its make call returns null,
 * the code logs the fallback and uses one of three makers given at construction. createDialog
 * always asks for a dialog with no rationale and chooses the system or in-app maker by target.
 * createDialogWithParams tries an explicit maker first, then the scene maker registered for
 * System, then the fallback maker. The map starts empty, and nothing in this class adds to it.
 */
package app.ui;

import android.app.Activity;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PopupDialogManager {
    
    public final @NotNull DialogMaker systemMaker;
    public final @NotNull DialogMaker inAppMaker;
    public final @NotNull DialogMaker fallbackMaker;
    public final @NotNull Map<Pair<String, FreqTarget>, DialogMaker> makers;
    
    public PopupDialogManager(
            @NotNull DialogMaker systemMaker,
            @NotNull DialogMaker inAppMaker,
            @NotNull DialogMaker fallbackMaker
    ) {
        this.systemMaker = systemMaker;
        this.inAppMaker = inAppMaker;
        this.fallbackMaker = fallbackMaker;
        // The map is wrapped as synchronized so that lookups here and registrations from other
        // threads each run under the map's lock.
        this.makers = Collections.synchronizedMap(new HashMap<>());
    }
    
    public final DialogCallbackBase createDialog(
            @NotNull Activity activity,
            @NotNull FreqTarget target,
            @Nullable String customUserScene
    ) {
        DialogMaker customMaker;
        DialogCallbackBase customDialog;
        // Keys pair the scene name with the target, so one scene name can map to different makers
        // per target. A null scene skips the lookup and logs nothing.
        if (customUserScene != null && (customMaker = makers.get(new Pair<>(customUserScene, target))) != null) {
            // A registered maker that returns null falls through to the target-based choice below
            // after an error log.
            if (customMaker != null && (customDialog = customMaker.make(activity, NoRationale.INSTANCE)) != null) {
                return customDialog;
            }
            SdkLogger logger2 = SdkLogger.INSTANCE;
            SdkLogger.error("DialogManager", StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("Custom DialogMaker '").append(customUserScene).append("' returned null for Default, falling back")));
        } else if (customUserScene != null) {
            SdkLogger logger3 = SdkLogger.INSTANCE;
            SdkLogger.warn("DialogManager", StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("DialogMaker with name '").append(customUserScene).append("' for target ").append(target).append(" not registered, falling back to default")));
        }
        // Targets other than SystemPromote and InAppPromote, for example System, get the system
        // maker, and the fallback maker is never used here. The chosen maker's result is returned
        // as is, so it can be null.
        switch (target) {
            case SystemPromote -> {
                return systemMaker.make(activity, NoRationale.INSTANCE);
            }
            case InAppPromote -> {
                return inAppMaker.make(activity, NoRationale.INSTANCE);
            }
            default -> {
                return systemMaker.make(activity, NoRationale.INSTANCE);
            }
        }
    }
    
    public final DialogCallbackBase createDialogWithParams(
            @NotNull Activity activity,
            @NotNull RationaleKind params,
            @Nullable String customUserScene,
            @Nullable DialogMaker customMaker
    ) {
        DialogCallbackBase dialog;
        DialogMaker namedMaker;
        DialogCallbackBase dialog2;
        // An explicit maker wins over any registered one. A null result from it is logged, and the
        // method then falls through to the scene lookup.
        if (customMaker != null && (dialog2 = customMaker.make(activity, params)) != null) {
            return dialog2;
        }
        if (customMaker != null) {
            SdkLogger logger = SdkLogger.INSTANCE;
            SdkLogger.error("DialogManager", StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("Parameter DialogMaker returned null for ").append(params).append(", falling back")));
        }
        // Scene lookups here are always keyed with the System target, whatever the params are. A
        // maker registered for this name under another target is not found.
        if (customUserScene != null && (namedMaker = makers.get(new Pair<>(customUserScene, FreqTarget.System))) != null) {
            if (namedMaker != null && (dialog = namedMaker.make(activity, params)) != null) {
                return dialog;
            }
            SdkLogger logger2 = SdkLogger.INSTANCE;
            SdkLogger.error("DialogManager", StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("Custom DialogMaker '").append(customUserScene).append("' returned null for ").append(params).append(", falling back to default")));
        } else if (customUserScene != null) {
            SdkLogger logger3 = SdkLogger.INSTANCE;
            SdkLogger.warn("DialogManager", StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("DialogMaker with name '").append(customUserScene).append("' for System not registered, falling back to default")));
        }
        // If the fallback maker cannot build a dialog for the given rationale, it is asked once
        // more with no rationale, and that second result is returned even if null.
        DialogCallbackBase dialog3 = fallbackMaker.make(activity, params);
        return dialog3 != null ? dialog3 : fallbackMaker.make(activity, NoRationale.INSTANCE);
    }
}
