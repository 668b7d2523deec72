/*
 * Checks whether an image draft's text stickers point to text-template files that are gone from
 * disk and, if so, fetches them again through the effect platform. SettingsHolderAu.isEnabled()
 * picks one of two paths. When it is on, isRestoreUnnecessary builds PendingTemplate entries and
 * restoreTemplates fetches each one on a background coroutine. When it is off,
 * isRestoreUnnecessary collects ids into flat lists and restoreInternal hands them to fetchEffects
 * in one call. restoreInternal reads only what isRestoreUnnecessary gathered, so the check must
 * run first on the same instance.
 */
package app.ui

import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.ss.android.ugc.aweme.draft.model.DraftFileRestoreException
import com.ss.android.ugc.aweme.draft.model.DraftFileRestoreResult
import com.ss.android.ugc.aweme.textemplate.panel.TextTemplateTools
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextStickerModel
import com.ss.android.ugc.tiktok.lite.R
import kotlin.coroutines.resume
import kotlin.jvm.internal.AwS569S0100000_7

class ImageFilterRestoreHandler(private val params: DraftRestoreParams2) : BaseRestoreHandler() {
    /**
     * isEnabled returns this value, so the handler counts as enabled exactly when
     * WalletFeatureGate reports false. It is read once, at construction.
     */
    private val skipTemplates = !WalletFeatureGate.isEnabled()
    private val effectPlatform = Async.create(ServiceLocator13.instance, null)
    /**
     * Filled only on the settings-off path, with one id per missing template file and one per
     * missing default font, so a single sticker can add two ids.
     */
    private val templateEffectIds = ArrayList<String>()
    /**
     * Filled only on the settings-on path and consumed in insertion order by restoreTemplates.
     */
    private val pendingTemplates = ArrayList<PendingTemplate>()
    /**
     * An insertion-ordered set of uuids of stickers with something missing. A sticker missing both
     * its template and its font is stored once here but adds two ids to templateEffectIds.
     */
    private val templateUuids = LinkedHashSet<String>()

    override fun isEnabled() = skipTemplates

    override fun getType() = 20

    /**
     * Returns true when there is nothing to fetch: not an image draft, no album data or image
     * list, no text stickers, or every referenced file exists. As a side effect it fills the
     * collection used by the active path.
     */
    override suspend fun isRestoreUnnecessary(): Boolean {
        if (!params.tempDraft.isImageDraft()) {
            return true
        }
        if (SettingsHolderAu.isEnabled()) {
            val imageAlbumData = params.tempDraft.draftContent.imageAlbumData
            if (imageAlbumData == null) {
                return true
            }
            val imageList = imageAlbumData.imageList
            if (imageList == null) {
                return true
            }
            val list = ArrayList<Any?>()
            // Flattens the text stickers of all images into one list. An image without sticker
            // info contributes nothing.
            for (eleX in imageList.iterator()) {
                val stickerInfoNewEngine = eleX.stickerInfoNewEngine
                val textStickerModels = stickerInfoNewEngine?.textStickerModels ?: EmptyList2.INSTANCE
                ListUtils8.addAll(textStickerModels as Iterable<Any?>, list)
            }
            if (list.isEmpty()) {
                return true
            }
            for (eleX in list as ArrayList<TextStickerModel>) {
                // Template stickers check the template file plus every dependency listed in their
                // JSON. Other stickers count only when enableTextTemplate is set, and then the
                // template file and default font are checked.
                if (StickerTextHelper.isTemplateSticker(eleX)) {
                    val q = PendingTemplate(eleX.textTemplateModel.templateEffectId)
                    if (!FileCopier.exists(eleX.textTemplateModel.templatePath)) {
                        q.needRestoreTemplate = true
                    }
                    // Dependencies are parsed from the stored JSON with the service's Gson. Only
                    // those whose resourcePath no longer exists are kept for fetching.
                    val deps = GsonProtectorUtils.fromJson(ServiceLocator13.getService().gson, eleX.textTemplateModel.dependResourcesJson, TextTemplateTools.TextTemplateDependResources::class.java).dependResourceList
                    for (dep in deps) {
                        if (!FileCopier.exists(dep.resourcePath)) {
                            q.dependResources.add(dep)
                        }
                    }
                    // An entry is queued only if something is missing. For example, a present
                    // template with 2 of 3 dependency files present queues one entry holding one
                    // dependency.
                    if (!q.needRestoreTemplate && q.dependResources.isEmpty()) {
                        continue
                    }
                    pendingTemplates.add(q)
                    continue
                } else {
                    if (eleX.textTemplateModel.enableTextTemplate) {
                        val q = PendingTemplate(eleX.textTemplateModel.templateEffectId)
                        if (!FileCopier.exists(eleX.textTemplateModel.templatePath)) {
                            q.needRestoreTemplate = true
                        }
                        if (eleX.textTemplateModel.useDefaultFont) {
                            val defaultFont = eleX.textTemplateModel.defaultFontPath
                            // An empty default font path is treated as no font rather than as a
                            // missing file.
                            if (defaultFont.length != 0 && !FileCopier.exists(defaultFont)) {
                                q.dependFontId = eleX.textTemplateModel.defaultFontID
                            }
                        }
                        if (!q.needRestoreTemplate && q.dependFontId == null) {
                            continue
                        }
                        pendingTemplates.add(q)
                    }
                }
            }
            return pendingTemplates.isEmpty()
        }
        // Settings-off path: it runs the same file checks as the non-template branch above but
        // records ids into flat lists. It never looks at isTemplateSticker or dependency
        // resources.
        val imageAlbumData2 = params.tempDraft.draftContent.imageAlbumData
        if (imageAlbumData2 != null) {
            val imageList2 = imageAlbumData2.imageList
            if (imageList2 != null) {
                for (image in imageList2) {
                    val stickerInfoNewEngine = image.stickerInfoNewEngine
                    if (stickerInfoNewEngine != null) {
                        val textStickerModels2 = stickerInfoNewEngine.textStickerModels
                        if (textStickerModels2 != null) {
                            for (textStickerModel in textStickerModels2) {
                                if (textStickerModel.textTemplateModel.enableTextTemplate) {
                                    if (!FileCopier.exists(textStickerModel.textTemplateModel.templatePath)) {
                                        templateEffectIds.add(textStickerModel.textTemplateModel.templateEffectId)
                                        templateUuids.add(textStickerModel.textTemplateModel.templateuuid)
                                    }
                                    if (textStickerModel.textTemplateModel.useDefaultFont) {
                                        val defaultFontPath = textStickerModel.textTemplateModel.defaultFontPath
                                        if (defaultFontPath.length != 0 && !FileCopier.exists(defaultFontPath)) {
                                            templateEffectIds.add(textStickerModel.textTemplateModel.defaultFontID)
                                            templateUuids.add(textStickerModel.textTemplateModel.templateuuid)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return templateEffectIds.isEmpty()
    }

    /**
     * Returns false as soon as any text sticker on any image has enableTextTemplate set. Missing
     * data at any level counts as having no templates.
     */
    override suspend fun hasNoTextTemplates(): Boolean {
        if (!params.tempDraft.isImageDraft()) {
            return true
        }
        val imageAlbumData = params.tempDraft.draftContent.imageAlbumData
        if (imageAlbumData == null) {
            return true
        }
        val imageList = imageAlbumData.imageList
        if (imageList == null) {
            return true
        }
        for (image in imageList) {
            val stickerInfoNewEngine = image.stickerInfoNewEngine
            if (stickerInfoNewEngine == null) {
                continue
            }
            val textStickerModels = stickerInfoNewEngine.textStickerModels
            if (textStickerModels == null) {
                continue
            }
            for (textStickerModel in textStickerModels) {
                if (textStickerModel.textTemplateModel.enableTextTemplate) {
                    return false
                }
            }
        }
        return true
    }

    /**
     * Suspends the caller until one of the paths resumes the continuation with the result list.
     */
    override suspend fun restoreInternal(): List<DraftFileRestoreResult> = kotlinx.coroutines.suspendCancellableCoroutine { coroutine ->
        DraftLog.logVerbose("DraftImageAdjustRestoreHandler ; restore start ...")
        if (SettingsHolderAu.isEnabled()) {
            // Runs restoreTemplates in a new scope on the default dispatcher, so this block
            // returns without waiting for the fetch loop.
            CoroutineLauncher4.launch(CoroutineScopeFactory.create(Dispatchers2.Default), null, null, { restoreTemplates(coroutine) }, 3)
        } else {
            // Fetches all collected ids in one call and passes the continuation and this handler
            // to DraftEffectRestoreCallback.
            effectPlatform.fetchEffects(templateEffectIds, true, null, DraftEffectRestoreCallback(coroutine, this, 1))
            coroutine.invokeOnCancellation(AwS569S0100000_7(this, 627))
        }
    }

    /**
     * Fetches each pending entry in order and resumes f once with a single result. A failed
     * template fetch skips that entry's dependencies and font. Dependency and font failures are
     * recorded, but the loop goes on.
     */
    suspend fun restoreTemplates(f: kotlinx.coroutines.CancellableContinuation<List<DraftFileRestoreResult>>) {
        val results = mutableListOf<Pair<PendingTemplate, Failure6>>()
        for (q in pendingTemplates) {
            // Once the continuation is cancelled or completed, the loop returns without resuming
            // it.
            if (!f.isActive) {
                return
            }
            if (q.needRestoreTemplate) {
                val o = TextTemplateTools.fetchEffectList(effectPlatform, q.templateEffectId)
                if (o is Failure6) {
                    val templateId = q.templateEffectId
                    DraftLog.logInfo("restore failed, templateId: $templateId")
                    results.add(Pair(q, o))
                    continue
                }
            }
            for (dep in q.dependResources) {
                val o = TextTemplateTools.fetchTemplateResource(effectPlatform, dep.panel, dep.resourceId)
                if (o is Failure6) {
                    DraftLog.logInfo("restore failed, panel: ${dep.panel}, resourceId: ${dep.resourceId}")
                    results.add(Pair(q, o))
                }
            }
            val fontId = q.dependFontId
            if (fontId != null) {
                val o = TextTemplateTools.fetchEffectList(effectPlatform, fontId)
                if (o is Failure6) {
                    DraftLog.logInfo(StringBuilder().append("restore failed, fontId: ").append(fontId).toString())
                    results.add(Pair(q, o))
                }
            }
        }
        // With no recorded failure, it resumes with one result built from a null string id, false,
        // and a code-0 "Unknown" exception.
        if (results.isEmpty()) {
            val list = arrayListOf(createResult(null, false, DraftFileRestoreException(0, null, "Unknown")))
            f.resume(list)
            return
        }
        // Only the last recorded failure is reported, and its code is shifted down by 30000. For
        // example, failures with codes 30002 and then 30404 yield code 404 with the second
        // failure's exception.
        val c = results.last().second.code
        val e = results.last().second.exception
        DraftLog.logVerbose("DraftImageAdjustRestoreHandler ; fileType : 20 ; restore failed ... ; e : ${if (e != null) ThrowableFormatter.format(e) else null}")
        val list = arrayListOf(createResult(R.string.hfg, false, DraftFileRestoreException(c - 30000, e, "EffectPlatform")))
        f.resume(list)
    }

    override fun getParams() = params

    override fun getPriority() = 460
}
