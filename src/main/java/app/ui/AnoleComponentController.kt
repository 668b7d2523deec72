/*
 * Decides which components show or hide when a display trigger fires. applyComponentRelations
 * walks the manager's relation config; for a component that is already showing, applyRelations
 * handles its show models and then its hide models, each filtered by the trigger's shouldAppear.
 * Each show goes through checkShowPreconditions, a chain of six checks that stops at the first
 * failure and returns a reason, which is reported as a block event. Hides are refused only when
 * the component is missing or has reached its max hide count. Some checks also change component
 * state, so running the precondition check has side effects.
 */
package app.ui

import com.ss.android.ugc.aweme.commercialize.model.AnoleComponentAppearModel
import com.ss.android.ugc.aweme.commercialize.model.AnoleComponentRelationModel

/**
 * 组件显隐逻辑
 */
object AnoleComponentController {

    /**
     * 组合产品逻辑：触发组件关系配置
     */
    fun applyComponentRelations(manager: AnoleManagerImpl, appearType: AppearType) {
        // Keys are component types and values are their relation models; a null relation config
        // makes this a no-op.
        manager.config.componentRelations?.forEach {
            val componentModel = manager.componentMap[it.key]
            // A component that is missing or not showing does not apply relations; when the show
            // switch is on, the trigger is dispatched as an action carrying the component type and
            // the manager's slot instead.
            if (componentModel != null && componentModel.isShowing()) {
                applyRelations(manager, it.key, appearType, it.value)
            } else {
                if (AnoleSwitches.showSwitch.value) {
                    manager.dispatch(
                        ComponentAppearTimeAction(
                            componentType = it.key,
                            slotID = manager.slotID,
                            componentAppearTime = appearType
                        )
                    )
                }
            }
        }
    }

    /**
     * 核心：根据 RelationModel 分发 showModels / hideModels
     */
    fun applyRelations(
        manager: AnoleManagerImpl,
        componentType: String,
        appearType: AppearType,
        model: AnoleComponentRelationModel
    ) {
        // Shows run before hides, so a trigger that matches both lists can call onShown and then
        // onHidden on the same component.
        showComponents(manager, componentType, appearType, model)
        hideComponents(manager, componentType, appearType, model)
    }

    /** 展示组件（含 6 层前置检查） */
    fun showComponents(
        manager: AnoleManagerImpl,
        componentType: String,
        appearType: AppearType,
        model: AnoleComponentRelationModel
    ) {
        model.showModels?.forEach {
            // Models that do not match the trigger are skipped silently, with no block event.
            if (appearType.shouldAppear(it)) {
                val checkResult = checkShowPreconditions(manager, componentType, it, model)
                if (checkResult.success) {
                    showComponent(manager, componentType, it)
                } else {
                    val finalReason = checkResult.reason ?: AnoleNotAppearReason.ANOLE_UNKNOWN
                    // The component passed here can be null when the failure came from the
                    // component-exists check.
                    manager.delegate.reportBlockEvent(
                        ComponentBlockEvent(
                            componentType = componentType,
                            reason = finalReason
                        ),
                        manager.componentMap[componentType]
                    )
                }
            } else {
                // shouldAppear = false
            }
        }
    }

    /** 隐藏组件 */
    fun hideComponents(
        manager: AnoleManagerImpl,
        componentType: String,
        appearType: AppearType,
        model: AnoleComponentRelationModel
    ) {
        val hideModels = model.hideModels
        if (hideModels != null) {
            for (hideModel in hideModels) {
                if (appearType.shouldAppear(hideModel)) {
                    if (canHideComponent(manager, componentType, hideModel)) {
                        // The hide is applied to the component whose relation is being processed,
                        // looked up by componentType, not by anything in hideModel.
                        manager.componentMap[componentType]?.onHidden(hideModel)
                    } else {
                        // performHide = false
                    }
                } else {
                    // shouldAppear = false
                }
            }
        }
    }

    fun canHideComponent(
        manager: AnoleManagerImpl,
        componentType: String,
        model: AnoleComponentAppearModel
    ): Boolean {
        // A missing component cannot be hidden.
        val componentModel = manager.componentMap[componentType] ?: return false
        if (componentModel.isReachedMaxHideCount(model)) {
            // hide failed - max hide count
            return false
        }
        return true
    }

    fun showComponent(
        manager: AnoleManagerImpl,
        componentType: String,
        model: AnoleComponentAppearModel
    ) {
        // showComponent start
        manager.componentMap[componentType]?.let { componentModel ->
            // Update state to SHOW_COMPONENT
            AnoleStateUpdater.update(manager, AnoleStateTransition.SHOW_COMPONENT)
            // The SHOW_COMPONENT state update comes before onShown; when the component is missing,
            // neither happens.
            componentModel.onShown(model)
        } ?: run {
            // Component does not exist
        }
    }

    /**
     * Checks run in a fixed order and return at the first failure, so the side effects in later
     * checks (skipOnce, setBusinessBlockReason) only happen once the earlier checks pass. For
     * example, a component at its max show count never consumes a skip.
     */
    fun checkShowPreconditions(
        manager: AnoleManagerImpl,
        componentType: String,
        model: AnoleComponentAppearModel,
        relationModel: AnoleComponentRelationModel
    ): AppearCheckResult {
        // 第 1 层：阶段检查
        if (!ComponentPhaseChecker.shouldShow(model, manager.renderRound)) {
            return AppearCheckResult(false, AnoleNotAppearReason.ANOLE_NOT_IN_APPEARPHASE)
        }
        // 第 2 层：组件存在
        val componentModel = manager.componentMap[componentType]
            ?: return AppearCheckResult(false, AnoleNotAppearReason.ANOLE_COMPONENT_NULL)

        // 第 3 层：组件级最大展示
        if (componentModel.isReachedMaxShowCount(model)) {
            return AppearCheckResult(false, AnoleNotAppearReason.ANOLE_REACHED_MAX_SHOW_COUNT)
        }
        // 第 4 层：组件级跳过
        if (componentModel.isWithinSkipCount(model)) {
            // Hitting the skip window calls skipOnce before blocking, so each call to this check
            // can change the component's state.
            componentModel.skipOnce()
            return AppearCheckResult(false, AnoleNotAppearReason.ANOLE_WITHIN_SKIP_COUNT)
        }
        // 第 5 层：业务检查
        if (!componentModel.config().skipPreBusinessCheck &&
            !manager.delegate.checkBusiness(componentModel.config().slotID, componentModel, model)
        ) {
            // This runs only when skipPreBusinessCheck is false and the delegate rejects the show;
            // setting the flag bypasses the delegate entirely.
            componentModel.setBusinessBlockReason(BusinessBlockReason.BUSINESS_BLOCK)
            return AppearCheckResult(false, AnoleNotAppearReason.ANOLE_UPTO_BUSINESS)
        }
        // 第 6 层：依赖等待
        val dependencies = relationModel.dependencies
        if (dependencies != null) {
            // The component itself is removed from its own dependencies, and types missing from
            // componentMap are dropped, so an absent dependency never blocks. Example:
            // dependencies [A, B, C], componentType A, with only C in the map, means only C is
            // checked.
            val deps = dependencies.minus(componentType)
                .mapNotNull { manager.componentMap[it] }
            if (deps.isNotEmpty()) {
                for (dep in deps) {
                    // The first dependency that is not ready stops the loop and records the
                    // dependency block reason.
                    if (!dep.isReady().ready) {
                        componentModel.setBusinessBlockReason(BusinessBlockReason.DEPENDENCIES_NOT_READY)
                        return AppearCheckResult(false, AnoleNotAppearReason.ANOLE_DEPENDENCY_NOT_READY)
                    }
                }
            }
        }
        // Success carries a null reason.
        return AppearCheckResult(true, null)
    }
}
