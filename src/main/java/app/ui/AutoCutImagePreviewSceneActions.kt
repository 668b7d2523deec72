/*
 * Holds the callbacks the preview scene exposes as its actions. The public constructor takes typed
 * callback objects in a different order and passes them to the private primary constructor as
 * pager visibility, first-image-loaded, max height, top margin, return-to-edit and save.
 */
package app.ui

data class AutoCutImagePreviewSceneActions private constructor(
    val setImageViewPagerVisible: Function1<Boolean, Unit>,
    val onFirstImageLoaded: Function1<Boolean, Unit>,
    val getPreviewMaxHeight: Function0<Int>,
    val getPreviewTopMargin: Function0<Int>,
    val returnToImageEditScene: Function1<Boolean, Unit>,
    val save: Function1<String, Unit>,
) {
    constructor(
        getPreviewMaxHeight: PreviewMaxHeightGetter,
        getPreviewTopMargin: PreviewTopMarginGetter,
        setImageViewPagerVisible: ShowImagePreviewAction,
        onFirstImageLoaded: FirstImageLoadedAction,
        returnToImageEditScene: ReturnToEditCallback,
        save: SaveTextAction,
    ) : this(
        setImageViewPagerVisible,
        onFirstImageLoaded,
        getPreviewMaxHeight,
        getPreviewTopMargin,
        returnToImageEditScene,
        save,
    )
}
