/*
 * Applies one sticker effect request when notified, working through the members of
 * StickerSelectedController via a with block. The request listener hears first. Then the
 * controller's validator and a copy of the interceptor list may each reject the request, which
 * reports to errorCallback and stops. An accepted exclusive effect first cancels and deselects a
 * conflicting current effect. After that the selection store is updated and a select event goes to
 * the task queue and to every effect listener, in the order the panel configuration picks. Child
 * effects are then scheduled as tasks, or, when preloading is on, handed straight to a callback if
 * already cached.
 */
package app.ui

import android.text.TextUtils

class EffectUseTask(
    val order: Long,
    val selectedController: StickerSelectedController,
    val request: ApplyRequest2
) : SimpleCallback3 {
    /**
     * The request listener is notified before validation, so it also hears about requests that are
     * later rejected.
     */
    override fun notifyChanged() {
        request.listener?.notifyChanged()
        with(selectedController) {
            val result = validator.validate(controller, request.effect)
            if (!result.isValid) {
                errorCallback?.invoke(request.effect, result.message)
                return
            }
            // Interceptors run only after validation passes; a result with intercept true stops
            // here and passes its reason to errorCallback.
            val intercept = StickerSelectedController.runInterceptors(ArrayList(interceptors), request)
            if (intercept.intercept) {
                errorCallback?.invoke(request.effect, intercept.reason)
                return
            }
            // toInt keeps the low 32 bits of the Long, so an order beyond the Int range wraps
            // around.
            val orderIndex = this@EffectUseTask.order.toInt()
            StickerLogger.get().i("DefaultStickerSelectedController#useEffect:effectId:${request.effect.effectId}")
            val effect = request.effect
            val index = request.index
            // 与当前道具不同时先取消当前道具
            if (StickerEffectChecker.isExclusive(effect)) {
                val current = controller.getCurrentEffect()
                // The current effect is left in place when it is the same effect, is marked to
                // keep on switch, or shares a non-empty parentId with the new effect.
                if (current != null && current.effectId != effect.effectId
                    && !StickerUtils.shouldKeepOnSwitch(current)
                    && (TextUtils.isEmpty(current.parentId) || current.parentId != effect.parentId)
                ) {
                    cancelEffect(CancelEffectRequests.create(null, null, 3))
                    controller.getTaskQueue().deselectEffect(current)
                }
            }
            if (controller.getPanelConfigure().notifyBeforeSelect) {
                // 先通知选中事件，再更新选中列表
                val event = EffectSelectEvent(effect, index, request.applyMode, request.extras, orderIndex, 72)
                controller.getTaskQueue().postSelectEvent(event)
                for (listener in effectListeners) {
                    StickerLogger.get().i("DefaultStickerSelectedController#useEffect:listener:$listener")
                    listener.onEffectSelected(event)
                }
                if (effectDataSource().isMultiSelect(effect)) {
                    // The order extra is one-based: order 3 inserts at position 2, and missing
                    // extras or a missing key give 1, which inserts at position 0.
                    val position = request.extras?.getInt("order", 1) ?: 1
                    effectDataSource().addEffectAt(position - 1, effect)
                } else {
                    effectDataSource().selectEffect(effect)
                }
            } else {
                // 先更新选中列表，再通知选中事件
                if (effectDataSource().isMultiSelect(effect)) {
                    val position = request.extras?.getInt("order", 1) ?: 1
                    effectDataSource().addEffectAt(position - 1, effect)
                } else {
                    effectDataSource().selectEffect(effect)
                }
                val event = EffectSelectEvent(effect, index, request.applyMode, request.extras, orderIndex, 72)
                controller.getTaskQueue().postSelectEvent(event)
                for (listener in effectListeners) {
                    StickerLogger.get().i("DefaultStickerSelectedController#useEffect:listener:$listener")
                    listener.onEffectSelected(event)
                }
            }
            // Without preloading, every non-null child runs as a ChildEffectTask with no callback.
            if (!preloadEnabled) {
                val children = request.childEffects
                if (children != null) {
                    for (child in children) {
                        if (child != null) {
                            controller.runTask(ChildEffectTask(child, true, request), null)
                        }
                    }
                }
            } else {
                val preloadIds = request.extras?.getStringArray("preload_effect_ids")
                // Preload ids are forwarded only for user clicks; other apply modes ignore them.
                if (preloadIds != null && request.applyMode == ApplyMode.UI_CLICK) {
                    preloadCallback?.invoke(preloadIds)
                }
                val children = request.childEffects
                if (children != null) {
                    for (child in children) {
                        if (child != null) {
                            // 已缓存的子道具直接回调
                            if (controller?.getStickerRepository()?.effectCache?.isCached(child) == true) {
                                downloadedCallback?.invoke(child)
                                continue
                            }
                            controller.runTask(ChildEffectTask(child, true, request), ChildEffectCallback(selectedController))
                        }
                    }
                }
            }
        }
    }
}
