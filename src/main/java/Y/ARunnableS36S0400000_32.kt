/*
 * Runs one of fourteen tasks, chosen by taskId, with its inputs held in four untyped slots that
 * each branch casts to the types it needs. Tasks 3 to 10 form chains that update editor
 * annotations. Task 3 sorts a value by array element type and queues task 4, 5 or 6 on the
 * background executor, task 6 may queue task 7, and task 8 queues task 9. Each chain ends by
 * handing string paths or keys to the annotation's updateValue, or by reporting an error code to
 * the AnnotationCallback. Every stage of that chain calls EffectLoadState.exit() once on each
 * path, and tasks 4 to 7 and 9 are queued here right after an enter(). The other tasks restore AI
 * playground views, set a transform origin, run a template preload and start insets animations,
 * with their exceptions passed through ExceptionFilter.
 */
package Y

import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.view.MenuItem
import android.view.View
import app.ui.AIPlaygroundToolsScene
import app.ui.AiPlaygroundToolsStates
import app.ui.AdjustMode
import app.ui.AigcActionView
import app.ui.AigcDurationView
import app.ui.AigcImageUploadView
import app.ui.AigcPromptView
import app.ui.AnimatedElement
import app.ui.AnimationBounds
import app.ui.AnnotationAssetWrapper
import app.ui.AnnotationCallback
import app.ui.AnnotationCallbackDispatcher
import app.ui.AnnotationCompletionListener
import app.ui.AnnotationNode
import app.ui.AnnotationOptionListWrapper
import app.ui.BitmapNameHelper
import app.ui.DownloadStatus4
import app.ui.EffectFrame
import app.ui.EffectLoadState
import app.ui.ExceptionFilter
import app.ui.ExecutorHolder
import app.ui.ExpressionEngine
import app.ui.FileUtils
import app.ui.InsetsAnimation
import app.ui.InsetsAnimationBounds
import app.ui.InsetsAnimationInfo
import app.ui.InsetsAnimator
import app.ui.InsetsDispatcher
import app.ui.MenuModel
import app.ui.MynaPreloadUtil
import app.ui.PreloadListener
import app.ui.PreloadTask
import app.ui.StringBuilderUtils
import app.ui.SubMenuHoverListener
import app.ui.SubMenuInfo
import app.ui.TemplateCacheHolder
import app.ui.TemplateExecutor
import app.ui.TemplateResultCallback
import app.ui.TextInputNode
import app.ui.TraceSection
import com.bytedance.ies.effecteditor.swig.EEStdStringVector
import com.bytedance.ies.effecteditor.swig.EffectEditorJniJNI
import com.bytedance.ies.effecteditor.swig.UIAnnotationAsset
import com.bytedance.ies.effecteditor.swig.UIAnnotationAssetUIMore
import com.bytedance.ies.effecteditor.swig.UIAnnotationErrorCode
import com.bytedance.ies.effecteditor.swig.UIAnnotationUpdateType
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.AIGCGenerationParam
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.AIGenerationType
import com.tiktok.myna.render.render.MynaElement
import kotlin.jvm.internal.AwS594S0100000_32
import java.util.UUID

/**
 * Runnable that carries up to four arguments and runs the task selected by [taskId].
 */
class ARunnableS36S0400000_32(
    @JvmField var target: Any?,
    @JvmField var payload: Any?,
    @JvmField var callback: Any?,
    @JvmField var extra: Any?,
    @JvmField val taskId: Int,
) : Runnable {

    // Task 6 keeps the update type before the callback, task 7 the other way round.
    constructor(
        annotationCallback: AnnotationCallback,
        annotationAssetWrapper: AnnotationAssetWrapper,
        uIAnnotationUpdateType: UIAnnotationUpdateType,
        urls: Array<String>,
        i2: Int,
    ) : this(
        annotationAssetWrapper,
        urls,
        if (6 - i2 != 0) annotationCallback else uIAnnotationUpdateType,
        if (6 - i2 != 0) uIAnnotationUpdateType else annotationCallback,
        i2,
    )

    /**
     * Prefixes the task number to the default identity string, so a runnable for task 3 prints as
     * "3_" followed by the class name and hash.
     */
    override fun toString(): String {
        return taskId.toString() + "_" + super.toString()
    }

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        // The slot meanings differ per branch, so a runnable must be built with the argument order
        // its branch reads. An unknown taskId falls to the else branch and does nothing.
        when (taskId) {
            // Task 0 closes an open submenu, then runs the menu item's action. target is an
            // optional SubMenuInfo, payload the MenuItem, callback the MenuModel and extra the
            // SubMenuHoverListener.
            0 -> try {
                val subMenuInfo = target as SubMenuInfo?
                if (subMenuInfo != null) {
                    (extra as SubMenuHoverListener).popup.closeImmediately = true
                    subMenuInfo.menu.close(false)
                    (extra as SubMenuHoverListener).popup.closeImmediately = false
                }
                // The action runs only for an item that is both enabled and has a submenu. A
                // disabled item or a plain item just leaves the submenu closed.
                if ((payload as MenuItem).isEnabled && (payload as MenuItem).hasSubMenu()) {
                    (callback as MenuModel).performAction(payload as MenuItem, null, 4)
                }
            } catch (th: Throwable) {
                // Throwables that the filter accepts are swallowed and the task ends quietly. Any
                // other throwable propagates to whatever runs this runnable.
                if (!ExceptionFilter.shouldIgnore(th)) {
                    throw th
                }
            }
            // Task 1 pushes a saved generation back into the playground scene's views. payload is
            // the image list, callback the AIGenerationType and extra the AIGCGenerationParam.
            1 -> {
                TraceSection.beginSection("AIPlaygroundToolsScene@dbeb.initObservers$14$1")
                try {
                    val aIPlaygroundToolsScene = target as AIPlaygroundToolsScene
                    // Each view is optional, and a null view simply skips its part, so a scene
                    // missing some views still restores the rest.
                    val aigcImageUploadView: AigcImageUploadView? = aIPlaygroundToolsScene.imageUploadView()
                    if (aigcImageUploadView != null) {
                        aigcImageUploadView.restoreImages(payload as List<*>, callback as AIGenerationType)
                    }
                    val aigcPromptView = aIPlaygroundToolsScene.promptState.value as AigcPromptView?
                    if (aigcPromptView != null) {
                        // The prompt is set with true as the second argument, which this task
                        // always passes.
                        aigcPromptView.setPrompt((extra as AIGCGenerationParam).promptDescription, true)
                    }
                    val aigcDurationView = aIPlaygroundToolsScene.headerState.value as AigcDurationView?
                    if (aigcDurationView != null) {
                        val param = extra as AIGCGenerationParam
                        // Duration and aspect ratio come from the same AIGCGenerationParam as the
                        // prompt, so all restored fields describe one generation.
                        aigcDurationView.setDurationAndRatio(param.duration, param.aspectRatio)
                    }
                    val aigcActionView = aIPlaygroundToolsScene.logicState.value as AigcActionView?
                    if (aigcActionView != null) {
                        // Generation is enabled for every status except START. While a download is
                        // starting, the generate button stays disabled.
                        aigcActionView.setGenerateEnabled(
                            (aIPlaygroundToolsScene.stateStore().state as AiPlaygroundToolsStates).status != DownloadStatus4.START
                        )
                    }
                } catch (th: Throwable) {
                    if (!ExceptionFilter.shouldIgnore(th)) {
                        throw th
                    }
                }
                TraceSection.endSection("AIPlaygroundToolsScene@dbeb.initObservers$14$1")
            }
            2 -> {
                // Task 2 computes a transform origin from two AdjustMode values and applies it to
                // the AnimatedElement in payload. callback drives the x axis and extra drives the
                // y axis.
                TraceSection.beginSection("BaseMynaViewManager@671.setTransformOrigin\$\$inlined\$mynaDoOnPreDraw\$1")
                try {
                    val animatedElement = payload as AnimatedElement
                    val adjustMode = callback as AdjustMode
                    // Unit 1 is an absolute value, unit 2 a percentage of the layout size, else the center.
                    val originX = when (adjustMode.unit) {
                        1 -> adjustMode.value
                        // Percent example: a value of 50 with a layoutWidth of 300 gives an origin
                        // x of 150. The percentage is taken from the layout node's width, while
                        // the fallback centre uses the view's width.
                        2 -> adjustMode.value / 100 * animatedElement.layoutNode.layoutWidth
                        else -> animatedElement.view.width * 1.0f / 2
                    }
                    val animatedElement2 = payload as AnimatedElement
                    val adjustMode2 = extra as AdjustMode
                    val originY = when (adjustMode2.unit) {
                        1 -> adjustMode2.value
                        2 -> {
                            val percent = adjustMode2.value / 100
                            // Same rule as x, but on layoutHeight. A value of 25 with a
                            // layoutHeight of 200 gives 50, and any other unit gives half of
                            // view.height.
                            animatedElement2.layoutNode.layoutHeight * percent
                        }
                        else -> animatedElement2.view.height * 1.0f / 2
                    }
                    // Both origin coordinates are applied together, once both axes are resolved.
                    animatedElement.applyTransformOrigin(originX, originY)
                } catch (th: Throwable) {
                    if (!ExceptionFilter.shouldIgnore(th)) {
                        throw th
                    }
                }
                TraceSection.endSection("BaseMynaViewManager@671.setTransformOrigin\$\$inlined\$mynaDoOnPreDraw\$1")
            }
            // Task 3 decides how an annotation value is stored. target is the
            // AnnotationAssetWrapper, payload the raw value, callback the update type and extra
            // the AnnotationCallback.
            3 -> {
                val annotationAssetWrapper = target as AnnotationAssetWrapper
                val value = payload
                val uIAnnotationUpdateType = callback as UIAnnotationUpdateType
                val annotationCallback = extra as AnnotationCallback
                TraceSection.beginSection("EEUIAnnotationAsset@be7f.updateValue$1L")
                // Only arrays are accepted. Any non-array value, including null, goes to the
                // UpdateValueFault error at the bottom.
                if (value is Array<*>) {
                    if (value.isNotEmpty()) {
                        // isArrayOf checks the array's runtime element type. An Array<Any> that
                        // happens to hold Bitmaps fails all three checks and reports
                        // UpdateValueFault.
                        if (value.isArrayOf<Bitmap>()) {
                            EffectLoadState.enter()
                            // Task 4 reads callback as the AnnotationCallback and extra as the
                            // update type, so the last two arguments are swapped compared with
                            // this task's own slots.
                            ExecutorHolder.backgroundExecutor().execute(
                                ARunnableS36S0400000_32(annotationAssetWrapper, value, annotationCallback, uIAnnotationUpdateType, 4)
                            )
                        } else if (value.isArrayOf<EffectFrame>()) {
                            EffectLoadState.enter()
                            ExecutorHolder.backgroundExecutor().execute(
                                ARunnableS36S0400000_32(annotationAssetWrapper, value, annotationCallback, uIAnnotationUpdateType, 5)
                            )
                        } else if (value.isArrayOf<String>()) {
                            EffectLoadState.enter()
                            // The five-argument constructor places the update type before the
                            // callback because the task number is 6. The queued runnable carries
                            // the wrapper in target and the URLs in payload.
                            ExecutorHolder.backgroundExecutor().execute(
                                ARunnableS36S0400000_32(annotationCallback, annotationAssetWrapper, uIAnnotationUpdateType, value as Array<String>, 6)
                            )
                        } else {
                            AnnotationCallbackDispatcher.notifyError(annotationCallback, UIAnnotationErrorCode.UIAnnotationErrorCode_UpdateValueFault)
                        }
                    } else {
                        // An empty array is not a fault. It reapplies the annotation's stored
                        // lastValue when its uiMore casts to UIAnnotationAssetUIMore, and an empty
                        // vector otherwise.
                        val uIAnnotationBase = annotationAssetWrapper.annotation
                        if (uIAnnotationBase != null) {
                            val uIMore = UIAnnotationAssetUIMore.dynamicCast(uIAnnotationBase.uiMore)
                            uIAnnotationBase.updateValue(
                                if (uIMore != null) uIMore.lastValue else EEStdStringVector(),
                                uIAnnotationUpdateType,
                                AnnotationCompletionListener(annotationCallback)
                            )
                        } else {
                            // With no native annotation behind the wrapper, the callback gets
                            // NullPtr and no update is attempted.
                            AnnotationCallbackDispatcher.notifyError(annotationCallback, UIAnnotationErrorCode.UIAnnotationErrorCode_NullPtr)
                        }
                    }
                } else {
                    AnnotationCallbackDispatcher.notifyError(annotationCallback, UIAnnotationErrorCode.UIAnnotationErrorCode_UpdateValueFault)
                }
                // Runs on every path of task 3, including after the children were queued. Each
                // child calls exit() for its own enter().
                EffectLoadState.exit()
                TraceSection.endSection("EEUIAnnotationAsset@be7f.updateValue$1L")
            }
            // Task 4 writes each Bitmap as a PNG into the asset directory and then updates the
            // annotation with the matching asset paths, in input order.
            4 -> {
                val annotationAssetWrapper = target as AnnotationAssetWrapper
                val bitmapArr = payload as Array<Bitmap>
                val annotationCallback = callback as AnnotationCallback
                val uIAnnotationUpdateType = extra as UIAnnotationUpdateType
                TraceSection.beginSection("EEUIAnnotationAsset@be7f.updateForImages$1L")
                // The list is sized to the bitmap count. It only reaches updateValue if every
                // bitmap saved.
                val paths = ArrayList<String>(bitmapArr.size)
                for (bitmap in bitmapArr) {
                    // A null digest falls back to a random UUID, so every bitmap gets a file name.
                    // If two bitmaps share a digest, they share one file name and the same path is
                    // listed twice.
                    var name = BitmapNameHelper.bitmapDigest(bitmap)
                    if (name == null) {
                        name = UUID.randomUUID().toString()
                    }
                    val fileName = StringBuilderUtils.release(StringBuilderUtils.newStringBuilder().append(name).append(".png"))
                    val builder = StringBuilderUtils.newStringBuilder().append(annotationAssetWrapper.assetPathPrefix)
                    val separator = FileUtils.separator
                    // Two paths are built from one file name. The asset path, assetPathPrefix +
                    // separator + name.png, is what the annotation receives. The save path,
                    // assetDir + separator + name.png, is where the file is written. With prefix
                    // "P", dir "/d", separator "/" and digest "abc", these give "P/abc.png" and
                    // "/d/abc.png".
                    val assetPath = StringBuilderUtils.release(builder.append(separator).append(fileName))
                    val savePath = StringBuilderUtils.release(StringBuilderUtils.newStringBuilder().append(annotationAssetWrapper.assetDir).append(separator).append(fileName))
                    // The first failed save stops the loop. The callback gets AssetsSaveFailed,
                    // files already written stay on disk, and updateValue is never called.
                    if (!FileUtils.saveBitmap(bitmap, Bitmap.CompressFormat.PNG, savePath)) {
                        AnnotationCallbackDispatcher.notifyError(annotationCallback, UIAnnotationErrorCode.UIAnnotationErrorCode_AssetsSaveFailed)
                        EffectLoadState.exit()
                        TraceSection.endSection("EEUIAnnotationAsset@be7f.updateForImages$1L")
                        // This early return must close the load state and the trace section
                        // itself, because it skips the shared exit at the end of the branch.
                        return
                    }
                    paths.add(assetPath)
                }
                val strArr = paths.toTypedArray()
                val uIAnnotationBase = annotationAssetWrapper.annotation
                if (uIAnnotationBase != null) {
                    // The collected asset paths go to the native annotation in one vector. The
                    // completion listener wraps the same callback that receives errors.
                    uIAnnotationBase.updateValue(EEStdStringVector(strArr), uIAnnotationUpdateType, AnnotationCompletionListener(annotationCallback))
                } else {
                    AnnotationCallbackDispatcher.notifyError(annotationCallback, UIAnnotationErrorCode.UIAnnotationErrorCode_NullPtr)
                }
                EffectLoadState.exit()
                TraceSection.endSection("EEUIAnnotationAsset@be7f.updateForImages$1L")
            }
            // Task 5 follows the same name, save and update steps as task 4 for an EffectFrame
            // array. It uses the same slot order and the same AssetsSaveFailed and NullPtr
            // outcomes.
            5 -> {
                val annotationAssetWrapper = target as AnnotationAssetWrapper
                val effectFrameArr = payload as Array<EffectFrame>
                val annotationCallback = callback as AnnotationCallback
                val uIAnnotationUpdateType = extra as UIAnnotationUpdateType
                TraceSection.beginSection("EEUIAnnotationAsset@be7f.updateForEEFrames$1L")
                val paths = ArrayList<String>(effectFrameArr.size)
                for (effectFrame in effectFrameArr) {
                    // No bitmap is taken from the frame; a null bitmap is named and saved.
                    var name = BitmapNameHelper.bitmapDigest(null)
                    // As in task 4, a null digest is replaced by a random UUID, so each frame gets
                    // its own new file name.
                    if (name == null) {
                        name = UUID.randomUUID().toString()
                    }
                    val fileName = StringBuilderUtils.release(StringBuilderUtils.newStringBuilder().append(name).append(".png"))
                    val builder = StringBuilderUtils.newStringBuilder().append(annotationAssetWrapper.assetPathPrefix)
                    val separator = FileUtils.separator
                    val assetPath = StringBuilderUtils.release(builder.append(separator).append(fileName))
                    val savePath = StringBuilderUtils.release(StringBuilderUtils.newStringBuilder().append(annotationAssetWrapper.assetDir).append(separator).append(fileName))
                    // A failed save ends the whole task with AssetsSaveFailed. Paths gathered for
                    // earlier frames are dropped.
                    if (!FileUtils.saveBitmap(null, Bitmap.CompressFormat.PNG, savePath)) {
                        AnnotationCallbackDispatcher.notifyError(annotationCallback, UIAnnotationErrorCode.UIAnnotationErrorCode_AssetsSaveFailed)
                        EffectLoadState.exit()
                        TraceSection.endSection("EEUIAnnotationAsset@be7f.updateForEEFrames$1L")
                        return
                    }
                    paths.add(assetPath)
                }
                val strArr = paths.toTypedArray()
                val uIAnnotationBase = annotationAssetWrapper.annotation
                if (uIAnnotationBase != null) {
                    uIAnnotationBase.updateValue(EEStdStringVector(strArr), uIAnnotationUpdateType, AnnotationCompletionListener(annotationCallback))
                } else {
                    AnnotationCallbackDispatcher.notifyError(annotationCallback, UIAnnotationErrorCode.UIAnnotationErrorCode_NullPtr)
                }
                EffectLoadState.exit()
                TraceSection.endSection("EEUIAnnotationAsset@be7f.updateForEEFrames$1L")
            }
            // Task 6 handles URL or path strings. target is the wrapper, payload the strings,
            // callback the update type and extra the AnnotationCallback, matching the
            // five-argument constructor's ordering for task 6.
            6 -> {
                val annotationAssetWrapper = target as AnnotationAssetWrapper
                val strArr = payload as Array<String>
                val uIAnnotationUpdateType = callback as UIAnnotationUpdateType
                val annotationCallback = extra as AnnotationCallback
                TraceSection.beginSection("EEUIAnnotationAsset@be7f.updateForUrls$1L")
                val uIAnnotationBase = annotationAssetWrapper.annotation
                // The callback type is read only through a cast to UIAnnotationAsset, so the
                // wrapper's annotation must be that type when it is non-null.
                val callbackType = if (uIAnnotationBase != null) (uIAnnotationBase as UIAnnotationAsset).callbackType else ""
                // A match with the JNI constant selects a path where only one string is used. Any
                // other callback type copies the strings as files in task 7.
                if (EffectEditorJniJNI.kUIAnnotationCallbackTypeVlExtra() == callbackType) {
                    if (strArr.isNotEmpty()) {
                        // Only the first string is used. Extra entries in the array are ignored on
                        // this path.
                        val url = strArr[0]
                        EffectLoadState.enter()
                        // Hands the wrapper, the URL and the callback to task 1 of
                        // ARunnableS32S1200000_32 on the background executor. The update type is
                        // not passed along.
                        ExecutorHolder.backgroundExecutor().execute(ARunnableS32S1200000_32(annotationAssetWrapper, url, annotationCallback, 1))
                        EffectLoadState.exit()
                        TraceSection.endSection("EEUIAnnotationAsset@be7f.updateForUrls$1L")
                        return
                    }
                    // An empty array on this path reports an empty value rather than an error
                    // code.
                    AnnotationCallbackDispatcher.notifyEmptyValue(annotationCallback)
                    EffectLoadState.exit()
                    TraceSection.endSection("EEUIAnnotationAsset@be7f.updateForUrls$1L")
                    return
                }
                // The enter() here belongs to the queued task 7, which calls exit() when it
                // finishes. The exit() below closes this task's own entry.
                EffectLoadState.enter()
                ExecutorHolder.backgroundExecutor().execute(
                    ARunnableS36S0400000_32(annotationCallback, annotationAssetWrapper, uIAnnotationUpdateType, strArr, 7)
                )
                EffectLoadState.exit()
                TraceSection.endSection("EEUIAnnotationAsset@be7f.updateForUrls$1L")
            }
            // Task 7 copies each source file into the asset directory under a digest-based name
            // that keeps the file's extension. It then updates the annotation with the asset
            // paths.
            7 -> {
                val annotationAssetWrapper = target as AnnotationAssetWrapper
                val strArr = payload as Array<String>
                val annotationCallback = callback as AnnotationCallback
                val uIAnnotationUpdateType = extra as UIAnnotationUpdateType
                TraceSection.beginSection("EEUIAnnotationAsset@be7f.updateForFiles$1L")
                val paths = ArrayList<String>(strArr.size)
                for (filePath in strArr) {
                    // The extension is whatever follows the last dot, so "/a/b/photo.jpg" gives
                    // "jpg". A path with no dot gives lastIndexOf -1, and the whole path becomes
                    // the extension.
                    val extension = filePath.substring(filePath.lastIndexOf(".") + 1)
                    // The name comes from the file's digest, or from a random UUID when no digest
                    // is available. The file name is name + "." + extension.
                    var name = BitmapNameHelper.fileDigest(filePath)
                    if (name == null) {
                        name = UUID.randomUUID().toString()
                    }
                    val fileName = StringBuilderUtils.release(StringBuilderUtils.newStringBuilder().append(name).append(".").append(extension))
                    val builder = StringBuilderUtils.newStringBuilder().append(annotationAssetWrapper.assetPathPrefix)
                    val separator = FileUtils.separator
                    val assetPath = StringBuilderUtils.release(builder.append(separator).append(fileName))
                    // The copy goes to assetDir + separator + fileName, while the annotation gets
                    // the prefix-based path. The first failed copy ends the task with
                    // AssetsSaveFailed and no update.
                    if (!FileUtils.copyFile(filePath, StringBuilderUtils.release(StringBuilderUtils.newStringBuilder().append(annotationAssetWrapper.assetDir).append(separator).append(fileName)))) {
                        AnnotationCallbackDispatcher.notifyError(annotationCallback, UIAnnotationErrorCode.UIAnnotationErrorCode_AssetsSaveFailed)
                        EffectLoadState.exit()
                        TraceSection.endSection("EEUIAnnotationAsset@be7f.updateForFiles$1L")
                        return
                    }
                    paths.add(assetPath)
                }
                val pathArr = paths.toTypedArray()
                val uIAnnotationBase = annotationAssetWrapper.annotation
                if (uIAnnotationBase != null) {
                    // The update happens only after every file was copied, so the annotation never
                    // receives a partial path list.
                    uIAnnotationBase.updateValue(EEStdStringVector(pathArr), uIAnnotationUpdateType, AnnotationCompletionListener(annotationCallback))
                } else {
                    AnnotationCallbackDispatcher.notifyError(annotationCallback, UIAnnotationErrorCode.UIAnnotationErrorCode_NullPtr)
                }
                EffectLoadState.exit()
                TraceSection.endSection("EEUIAnnotationAsset@be7f.updateForFiles$1L")
            }
            // Task 8 checks an option list value before queuing the update. target is the
            // AnnotationOptionListWrapper, payload the value, callback the update type and extra
            // the AnnotationCallback.
            8 -> {
                val annotationOptionListWrapper = target as AnnotationOptionListWrapper
                val value = payload
                val uIAnnotationUpdateType = callback as UIAnnotationUpdateType
                val annotationCallback = extra as AnnotationCallback
                TraceSection.beginSection("EEUIAnnotationOptionList@33a5.updateValue$1L")
                // Only a String array passes. Other arrays, non-arrays and null all report
                // UpdateValueFault.
                if (value is Array<*> && value.isArrayOf<String>()) {
                    EffectLoadState.enter()
                    // Task 9 reads the same slot order as this task, so the arguments are passed
                    // through unchanged.
                    ExecutorHolder.backgroundExecutor().execute(
                        ARunnableS36S0400000_32(annotationOptionListWrapper, value, uIAnnotationUpdateType, annotationCallback, 9)
                    )
                    EffectLoadState.exit()
                    TraceSection.endSection("EEUIAnnotationOptionList@33a5.updateValue$1L")
                    return
                }
                AnnotationCallbackDispatcher.notifyError(annotationCallback, UIAnnotationErrorCode.UIAnnotationErrorCode_UpdateValueFault)
                EffectLoadState.exit()
                TraceSection.endSection("EEUIAnnotationOptionList@33a5.updateValue$1L")
            }
            9 -> {
                // The option list wrapper is used through its AnnotationNode type, whose
                // annotation field holds the native annotation.
                val annotationNode: AnnotationNode = target as AnnotationOptionListWrapper
                val strArr = payload as Array<String>
                val uIAnnotationUpdateType = callback as UIAnnotationUpdateType
                val annotationCallback = extra as AnnotationCallback
                TraceSection.beginSection("EEUIAnnotationOptionList@33a5.updateForOptionKeyArray$1L")
                val uIAnnotationBase = annotationNode.annotation
                if (uIAnnotationBase != null) {
                    // The option keys are passed through as given, with no copying or renaming,
                    // unlike the asset tasks.
                    uIAnnotationBase.updateValue(EEStdStringVector(strArr), uIAnnotationUpdateType, AnnotationCompletionListener(annotationCallback))
                } else {
                    AnnotationCallbackDispatcher.notifyError(annotationCallback, UIAnnotationErrorCode.UIAnnotationErrorCode_NullPtr)
                }
                EffectLoadState.exit()
                TraceSection.endSection("EEUIAnnotationOptionList@33a5.updateForOptionKeyArray$1L")
            }
            // Task 10 checks a text input value. target is the TextInputNode, payload the value,
            // callback the update type and extra the AnnotationCallback.
            10 -> {
                val textInputNode = target as TextInputNode
                val value = payload
                val uIAnnotationUpdateType = callback as UIAnnotationUpdateType
                val annotationCallback = extra as AnnotationCallback
                TraceSection.beginSection("EEUIAnnotationTextInput@3f73.updateValue$1L")
                // Only a String is accepted. Any other value, including null, reports
                // UpdateValueFault.
                if (value is String) {
                    EffectLoadState.enter()
                    // Queues task 1 of ARunnableS20S1300000_32 with the node, the update type, the
                    // callback and the text. The enter() above is that runnable's to balance.
                    ExecutorHolder.backgroundExecutor().execute(
                        ARunnableS20S1300000_32(textInputNode, uIAnnotationUpdateType, annotationCallback, value, 1)
                    )
                    EffectLoadState.exit()
                    TraceSection.endSection("EEUIAnnotationTextInput@3f73.updateValue$1L")
                    return
                }
                AnnotationCallbackDispatcher.notifyError(annotationCallback, UIAnnotationErrorCode.UIAnnotationErrorCode_UpdateValueFault)
                EffectLoadState.exit()
                TraceSection.endSection("EEUIAnnotationTextInput@3f73.updateValue$1L")
            }
            // Task 11 runs a template preload. target is the MynaElement, payload the
            // TemplateCacheHolder, callback the PreloadTask and extra the PreloadListener.
            11 -> {
                TraceSection.beginSection("MynaPreloadUtil@d8bb.preExecuteTemplate\$runnable$1")
                try {
                    // The PreloadTask is wrapped in a TemplateResultCallback, and the listener is
                    // wrapped together with the number 580 in AwS594S0100000_32.
                    TemplateExecutor.execute(
                        MynaPreloadUtil.expressionEngine.value as ExpressionEngine,
                        target as MynaElement,
                        payload as TemplateCacheHolder,
                        TemplateResultCallback(callback as PreloadTask),
                        AwS594S0100000_32(extra as PreloadListener, 580)
                    )
                } catch (th: Throwable) {
                    if (!ExceptionFilter.shouldIgnore(th)) {
                        throw th
                    }
                }
                TraceSection.endSection("MynaPreloadUtil@d8bb.preExecuteTemplate\$runnable$1")
            }
            // Task 12 tells the view that an insets animation is starting and then starts the
            // ValueAnimator in extra. Listeners get the start event before the animator's first
            // frame.
            12 -> try {
                InsetsAnimator.dispatchStart(target as View, payload as InsetsAnimationInfo, callback as InsetsAnimationBounds)
                (extra as ValueAnimator).start()
            } catch (th: Throwable) {
                if (!ExceptionFilter.shouldIgnore(th)) {
                    throw th
                }
            }
            // Task 13 follows the same order as task 12, dispatch first and animator start second,
            // but with the InsetsDispatcher types and inside a trace section.
            13 -> {
                TraceSection.beginSection("WindowInsetsAnimationCompat\$Impl21\$Impl21OnApplyWindowInsetsListener@463f.onApplyWindowInsets\$onApplyWindowInsets$3")
                try {
                    InsetsDispatcher.dispatchStart(target as View, payload as InsetsAnimation, callback as AnimationBounds)
                    (extra as ValueAnimator).start()
                } catch (th: Throwable) {
                    if (!ExceptionFilter.shouldIgnore(th)) {
                        throw th
                    }
                }
                TraceSection.endSection("WindowInsetsAnimationCompat\$Impl21\$Impl21OnApplyWindowInsetsListener@463f.onApplyWindowInsets\$onApplyWindowInsets$3")
            }
            else -> return
        }
    }
}
