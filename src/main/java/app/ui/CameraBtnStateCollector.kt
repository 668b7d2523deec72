/*
 * Combines the effect feature status, the input field state, the chat input state and an
 * effect-list flow. Each combination goes to a lambda that writes camera button state into the
 * given emitter, and the whole collection sits inside a trace span.
 */
package app.ui

/**
 * 收集相机按钮状态
 */
internal suspend fun DefaultCameraAndAlbumButtonAbility.getCameraBtnState(
    trigger: Any?,
    state: StateEmitter<CameraBtnState>
) {
    TraceLogger.begin(CALL_SITE)
    // A null chatInputController falls back to a constant false flow, and a null cameraConfig
    // falls back to a fresh NoneTrigger flow stamped with the current time.
    FlowUtils.collect(
        FlowUtils.combine(
            effectConfig.featureStatus,
            inputFieldState.value,
            chatInputController?.inputState ?: StateFlowSymbols.of(false),
            // 仅当相机可用、默认状态开启且触发值非空时才使用当前效果列表, 否则使用无效果状态
            (if (effectConfig.isCameraEnabled() && defaultState.value && trigger != null)
                cameraConfig?.currentEffectList
            else null)
                ?: StateFlowSymbols.of(NoneTrigger(System.currentTimeMillis())),
            CameraBtnStateLambda(this, null, state)
        )
    )
    TraceLogger.end(CALL_SITE)
}

/**
 * The same span name is passed to TraceLogger.begin and TraceLogger.end, so the two calls match.
 */
private const val CALL_SITE = "DefaultCameraAndAlbumButtonAbility@4f12.getCameraBtnState\$1"
