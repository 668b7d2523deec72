/*
 * Runs one camera spec change as a suspend extension on ScopeHolder. It marks the editor as
 * changing spec at the start and clears the flag on both exits. With camera permission it attaches
 * the record UI and shows a cover first, and falls back to IDLE early if no cover is shown. It
 * then changes the surface when the ratio or the parsed tab type differs or `ratio` is true, and
 * switches the camera when `currentTime` differs from the current spec. Each stage dispatches a
 * CameraStateEvent derived from `toTab`, and the run ends with IDLE followed by INIT.
 */
package app.ui

import kotlinx.coroutines.delay

/**
 * 切换相机规格。
 * 依次展示封面、变更 Surface、更新相机，并通过 [CameraStateEvent] 推进各阶段状态。
 *
 * @param fromRatio 切换前比例
 * @param to 切换后比例
 * @param from 切换前 Tab
 * @param fromTab 切换后 Tab
 * @param toTab 当前状态事件，各阶段的新状态由它派生
 * @param ratio 为 true 时无论比例是否变化都变更 Surface
 * @param targetTab 变更 Surface 时传给 checkViewReadyAsync 的 Tab
 * @param currentTime 目标相机规格
 */
internal suspend fun ScopeHolder.changeCameraSpec(
    fromRatio: AspectRatio3,
    to: AspectRatio3,
    from: String,
    fromTab: String,
    toTab: CameraStateEvent,
    ratio: Boolean,
    targetTab: String,
    currentTime: Int
) {
    TraceLogger.begin("ChangeCameraSpecComponent@58a7.changeCameraSpec\$2")
    // 1. 检查相机权限，未授权时跳过封面展示
    val hasRecordPermission = PermissionResultUtils.isPermissionGranted("android.permission.CAMERA")

    // Set before any branch so that both the early return and the normal end can reset it to
    // false.
    updateEditor { it.copy(isChangingSpec = true) }

    // 2. 已获得权限时：先挂载 UI，再展示封面
    if (hasRecordPermission) {
        // The UI is attached only when permission is granted, and both exit paths below detach it.
        recordUIConductor.attachTo(stateHolder)

        // switchWithCover gets both ratios plus `from` and `fromTab`, and a false result means no
        // cover could be shown.
        if (!switchWithCover(fromRatio, to, from, fromTab)) {
            // 封面展示失败，直接结束
            Logger6.log(
                LogTag5.info,
                "ChangeCameraSpecComponent",
                "show cover failed,fast finish"
            )

            // The early exit undoes the setup in reverse order: it detaches the UI, clears the
            // flag, dispatches IDLE with the current spec and closes the trace, so none of the
            // later stages run.
            recordUIConductor.detachFrom(stateHolder)
            updateEditor { it.copy(isChangingSpec = false) }
            // 状态机回到 IDLE
            stateStore.dispatch(CameraStateEvent.copy(toTab, CameraState3.IDLE, getCurrentSpec(), 58))

            TraceLogger.end("ChangeCameraSpecComponent@58a7.changeCameraSpec\$2")
            return
        }
        // 3. 封面已显示 → 状态机前进到 COVER_LOADED
        stateStore.dispatch(CameraStateEvent.copy(toTab, CameraState3.COVER_LOADED, 0, 62))

        Logger6.log(
            LogTag5.info,
            "ChangeCameraSpecComponent",
            "cover loaded"
        )
    }
    // 4. 比例变化、Tab 类型变化或强制切换时变更 Surface
    if (fromRatio != to || shouldInterceptSwitch(
            from,
            fromTab
        ) || ratio
    ) {
        // `currentTime` is turned into a ratio for the view check, and the boolean result is only
        // logged.
        val isV4 =
            checkViewReadyAsync(targetTab, AspectRatioUtils4.ratioOf(currentTime), ratio)

        // 更新状态为 SURFACE_CHANGED
        stateStore.dispatch(CameraStateEvent.copy(toTab, CameraState3.SURFACE_CHANGED, 0, 62))

        Logger6.log(
            LogTag5.info,
            "ChangeCameraSpecComponent",
            "surface changed,result:${isV4}"
        )
    }

    // 5. 目标规格与当前规格不同时更新相机
    if (currentTime != getCurrentSpec()) {
        // 记录目标规格
        lastSpecIndex = currentTime

        // switchCamera receives the spec read before the switch and the target spec, and its
        // result is only logged.
        val isNewRatio: Boolean = switchCamera(fromTab,
            getCurrentSpec(),
            currentTime
        )

        // 更新状态为 CAMERA_UPDATED
        stateStore.dispatch(CameraStateEvent.copy(toTab, CameraState3.CAMERA_UPDATED, 0, 62))
        Logger6.log(
            LogTag5.info,
            "ChangeCameraSpecComponent",
            "camera updated,result:$isNewRatio fromRatio $fromRatio toRatio $to"
        )
        // 比例未变且规格判定不同时稍作等待
        if (fromRatio == to && !isSameSpec(
                fromRatio,
                to,
                from,
                fromTab
            )
        ) {
            // Reached only when the camera was switched, the ratio is unchanged and isSameSpec
            // reports different specs. It waits 100 ms before finishing.
            delay(100)
        }
    }
    // The spec is read again after any switch, so the editor records the spec that is actually in
    // effect.
    updateEditor { it.copy(isChangingSpec = false, cameraSpec = getCurrentSpec()) }

    // 6. 卸载 UI，清理规格标记，记录本次切换的 Tab
    recordUIConductor.detachFrom(stateHolder)
    // -1 clears the target index recorded before switchCamera.
    lastSpecIndex = -1
    // Stores this change's `from` and `fromTab` as the pending pair.
    pendingSpec = Pair(from, fromTab)
    // 状态机 → IDLE
    stateStore.dispatch(CameraStateEvent.copy(toTab, CameraState3.IDLE, 0, 62))

    Logger6.log(LogTag5.info, "ChangeCameraSpecComponent", "change camera spec finished")
    // 状态机 → INIT
    stateStore.dispatch(CameraStateEvent.copy(toTab, CameraState3.INIT, 0, 62))
    // This closes the trace on the normal path, matching the close on the early-return path.
    TraceLogger.end("ChangeCameraSpecComponent@58a7.changeCameraSpec\$2")
}
