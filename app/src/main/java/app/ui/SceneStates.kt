/*
 * Holds one immutable snapshot of scene UI state as a data class, so a caller can use copy to
 * change a few values and keep the rest.
 */
package app.ui

/**
 * Every ConsumeOnce field is nullable and defaults to null. The two draft-related Booleans are
 * plain values that default to false.
 */
data class SceneStates(
    val generationPercentage: ConsumeOnce<Int>? = null,
    val taskStatus: ConsumeOnce<String>? = null,
    val isAsync: ConsumeOnce<Boolean>? = null,
    val isPreprocessing: ConsumeOnce<Boolean>? = null,
    val enableTopMarginEvent: ConsumeOnce<Boolean>? = null,
    val imageUriList: ConsumeOnce<List<String>>? = null,
    val estimatedWaitingTime: ConsumeOnce<Int>? = null,
    val estimatedWaitingTimeV2: ConsumeOnce<Int>? = null,
    val lastGenerationToast: ConsumeOnce<Int>? = null,
    val generateLimitToast: ConsumeOnce<Int>? = null,
    val errorLimitToast: ConsumeOnce<Unit>? = null,
    val isShootingMode: ConsumeOnce<Boolean>? = null,
    val taskStep: ConsumeOnce<String>? = null,
    val isLongQueue: ConsumeOnce<Boolean>? = null,
    val directlySaveToDraftWhenClickBack: Boolean = false,
    val generateInDraftButtonVisible: Boolean = false,
    val showDraftToast: ConsumeOnce<Unit>? = null,
    val showExitMenu: ConsumeOnce<Unit>? = null
)
