/*
 * Restores or generates a female and a male icon for an effect. resolveDraftIcons checks the draft
 * in priority order, builds a pair of IconData and hands it to applyIconPair, which calls
 * publishIcon for the female slot and then for the male slot. publishIcon starts a publish with a
 * random effect for a missing icon. For an icon that needs the effect, it starts one with the
 * draft image; otherwise it loads the image straight into editing. Any slot left null is therefore
 * regenerated.
 */
package app.ui

import android.net.Uri
import com.ss.android.ugc.aweme.effectcreator.models.CKEDraftIconInfo
import com.ss.android.ugc.aweme.prop.mobileefffect.EditImage
import com.ss.android.ugc.aweme.prop.mobileefffect.EditImageEffectImgCreatorData
import com.ss.android.ugc.aweme.prop.mobileefffect.EffectEditVM

/**
 * Task responsible for dual icon (Male/Female) synchronization.
 * 双图标（男神/女神）同步逻辑处理类。
 */
class DualIconSyncTask : BaseIconTask() {
    /**
     * Creates items for male and female icons.
     */
    override fun createIconItems(): MutableList<EffectIconItem?> {
        // Female comes first and male second; both start in the add state with needApplyEffect
        // false.
        return ListUtils16.asList<EffectIconItem?>(
            EffectIconItem(
                EffectIconType.EFFECT_ICON_FEMALE, EffectIconState.ADD,
                null, false
            ), EffectIconItem(
                EffectIconType.EFFECT_ICON_MALE, EffectIconState.ADD, null,
                false
            )
        )
    }

    /**
     * Resolves dual icon paths from draft info and applies them to the UI and the publish VM.
     */
    override fun resolveDraftIcons() {
        // Without effect data nothing is published and the items keep their current state.
        val moduleSafeEffectData = this.effectData ?: return
        val draftInfo = moduleSafeEffectData.draftInfo
        var iconInfo: CKEDraftIconInfo? = null
        var isAigC = false

        if (draftInfo != null) {
            iconInfo = draftInfo.iconInfo
            isAigC = draftInfo.isAigcEffect
        }

        // A stored origin icon has the highest priority: both slots reuse the same path, and the
        // effect is reapplied only for non-AIGC drafts.
        if (iconInfo != null && StringParser.isNotEmpty(iconInfo.originIconPath)) {
            applyIconPair(
                Pair<IconData, IconData?>(
                    IconData(
                        iconInfo.originIconPath, !isAigC,
                        EditImageEffectImgCreatorData(
                            null,
                            false, null,
                            EffectIconType.EFFECT_ICON_FEMALE, 0
                        )
                    ),
                    IconData(
                        iconInfo.originIconPath, !isAigC,
                        EditImageEffectImgCreatorData(
                            null,
                            false, null,
                            EffectIconType.EFFECT_ICON_MALE, 0
                        )
                    )
                )
            )
            return
        }

        // The origin path kept on the draft itself comes next and is handled the same way; this
        // also covers drafts with no icon info.
        if (draftInfo != null && StringParser.isNotEmpty(draftInfo.originIconPath)) {
            applyIconPair(
                Pair<IconData, IconData?>(
                    IconData(
                        draftInfo.originIconPath, !isAigC,
                        EditImageEffectImgCreatorData(
                            null,
                            false, null,
                            EffectIconType.EFFECT_ICON_FEMALE, 0
                        )
                    ),
                    IconData(
                        draftInfo.originIconPath, !isAigC,
                        EditImageEffectImgCreatorData(
                            null,
                            false, null,
                            EffectIconType.EFFECT_ICON_MALE, 0
                        )
                    )
                )
            )
            return
        }

        if (moduleSafeEffectData == null || iconInfo == null || (iconInfo.primaryIconData.iconPath.length == 0 && iconInfo.secondaryIconData.iconPath.length == 0)) {
            if (moduleSafeEffectData != null && draftInfo != null) {
                val iconPath = draftInfo.iconPath
                val isAutoGen = draftInfo.isAutoGenIcon == AutoGenIconType.GEN_ICON_AUTO.draftFiled
                if (iconPath.length != 0 && !isAutoGen) {
                    // The applied flag, select type and edit mode go into the metadata given to
                    // loadEditImage; the mode is NO_EDIT when there is no draft info.
                    val hasApplied = draftInfo.isIconEffectApplied == IconEffectApplyState.HAS_APPLIED_EFFECT.state
                    val fullPath = if (moduleSafeEffectData.draftInfo != null) {
                        resolveIconAssetPath(
                            moduleSafeEffectData.draftInfo!!
                        )
                    } else ""
                    applyIconPair(
                        Pair<IconData, IconData?>(
                            IconData(
                                fullPath ?: "", false,
                                EditImageEffectImgCreatorData(
                                    draftInfo.iconAssetId,
                                    hasApplied,
                                    IconSelectType.fromValue(draftInfo.iconSelectTypeValue),
                                    EffectIconType.EFFECT_ICON_FEMALE,
                                    if (moduleSafeEffectData.draftInfo != null) moduleSafeEffectData.draftInfo!!.iconEdit else EffectImgCreatorMode.NO_EDIT.value
                                )
                            ), null
                        )
                    )
                } else {
                    applyIconPair(null)
                }
            } else {
                applyIconPair(null)
            }
            return
        }

        var iconPair: Pair<IconData?, IconData?>? = null
        if (iconInfo.primaryIconData.iconPath.length > 0 && !iconInfo.primaryIconData.isAutoGenIcon) {
            val path =
                if (moduleSafeEffectData.draftInfo == null) "" else resolveIconPath(
                    moduleSafeEffectData.draftInfo!!,
                    true
                )
            iconPair = Pair<IconData, IconData?>(
                IconData(
                    path ?: "", false,
                    EffectIconFactory.toImageCreatorData(iconInfo.primaryIconData, EffectIconType.EFFECT_ICON_FEMALE)
                ), null
            )
        }

        if (iconInfo.secondaryIconData.iconPath.length > 0 && !iconInfo.secondaryIconData.isAutoGenIcon) {
            val path =
                if (moduleSafeEffectData.draftInfo == null) "" else resolveIconPath(
                    moduleSafeEffectData.draftInfo!!,
                    false
                )
            val newIconData = IconData(
                path ?: "", false,
                EffectIconFactory.toImageCreatorData(iconInfo.secondaryIconData, EffectIconType.EFFECT_ICON_MALE)
            )
            // Keeps any female entry already built; for example, a skipped primary and a usable
            // secondary give (null, male data).
            iconPair = if (iconPair == null) {
                Pair<IconData?, IconData>(null, newIconData)
            } else {
                Pair<IconData?, IconData>(iconPair.first, newIconData)
            }
        }

        applyIconPair(iconPair)
    }

    /**
     * Applies and publishes a pair of icons.
     */
    fun applyIconPair(icons: Pair<IconData?, IconData?>?) {
        // A null pair behaves like (null, null): both slots get random icons.
        if (icons == null) {
            publishIcon(null, EffectIconType.EFFECT_ICON_FEMALE)
            publishIcon(null, EffectIconType.EFFECT_ICON_MALE)
            return
        }
        // Each side is handled on its own, so one slot can be restored while the other is
        // regenerated.
        publishIcon(icons.first, EffectIconType.EFFECT_ICON_FEMALE)
        publishIcon(icons.second, EffectIconType.EFFECT_ICON_MALE)
    }

    /**
     * Validates dual source images.
     */
    override fun validateImages(image: EditImage?, image2: EditImage?): Boolean {
        // True only when both images exist and both url paths are non-null and non-empty; for
        // example, a second image with an empty path fails.
        return !(image == null || image2 == null ||
                image.url.path == null || image.url.path!!.length == 0 ||
                image2.url.path == null || image2.url.path!!.length == 0)
    }

    /**
     * Triggers publishing or image editing for a specific icon.
     */
    fun publishIcon(data: IconData?, type: EffectIconType) {
        // Without a context nothing happens, not even a state change.
        val ctx = this.context ?: return
        if (data == null) {
            // Missing icon: show loading and request a random effect whose edit type matches the
            // slot; other icon types use the generic edit type.
            updateItemState(type, true, false)
            val mobilePublishVM = this.publishVM
            if (mobilePublishVM != null) {
                val editType = when (type) {
                    EffectIconType.EFFECT_ICON_MALE -> IconEditType.MALE
                    EffectIconType.EFFECT_ICON_FEMALE -> IconEditType.FEMALE
                    else -> IconEditType.ICON_EDIT
                }
                mobilePublishVM.startPublish(ctx, buildRecorderStrategy(RandomEffect(editType, 2)), type)
            }
            return
        }

        // A draft image that still needs the effect shows loading and is published with a custom
        // effect built from its saved path.
        if (data.needApplyEffect) {
            updateItemState(type, true, false)
            val mobilePublishVM2 = this.publishVM
            if (mobilePublishVM2 != null) {
                val editType = when (type) {
                    EffectIconType.EFFECT_ICON_MALE -> IconEditType.MALE
                    EffectIconType.EFFECT_ICON_FEMALE -> IconEditType.FEMALE
                    else -> IconEditType.ICON_EDIT
                }
                mobilePublishVM2.startPublish(ctx, buildRecorderStrategy(CustomEffect(data.path, editType)), type)
            }
        } else {
            // Otherwise publishVM is used as an EffectEditVM to open the image with its metadata,
            // and no loading state is shown.
            val effectEditVM: EffectEditVM? = this.publishVM
            if (effectEditVM != null) {
                effectEditVM.loadEditImage(Uri.fromFile(LocalFile(data.path)), data.metaData)
            }
        }
    }
}
