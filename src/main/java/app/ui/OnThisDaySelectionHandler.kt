/*
 * Keeps the On This Day material selection in step across the combined material list, the media
 * list and the shared media-choosing view model. Toggles go through toggleSelection, which either
 * shows the limit toast or calls updateSelection. updateSelection edits the selected list that
 * materialViewModel owns and renumbers the 1-based selectIndex values. It then refreshes rows in
 * both adapters, updates the title and the "all selected" state. loadItems replaces the material
 * list and carries over selection order, and onItemClick opens a preview scene fed from the same
 * view models.
 */
package app.ui

import android.content.Context
import android.os.Bundle
import android.view.View
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.scene.Scene
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel
import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.AutoCutStyleNextBtnConfig
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.ChooseMediaViewModel
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.ChoosePhotoPreviewPageConfig
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.TikTokMediaModel
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.onthisday.OnThisDayTiktokMediaModel
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.onthisday.material.viewmodel.CombinedMaterialListViewModel
import com.ss.android.ugc.tiktok.lite.R

/**
 * On this day 素材选择的处理器。
 * 负责维护选中状态、同步刷新两个列表适配器，并在点击素材时唤起大图预览。
 */
class OnThisDaySelectionHandler(
    val scene: Scene,
    val materialViewModel: CombinedMaterialListViewModel,
    override val config: MaterialSelectConfig,
    val shortVideoContext: ShortVideoContext,
    val chooseMediaViewModel: ChooseMediaViewModel,
    val onAllSelectedChanged: (Boolean) -> Unit,
    val onCountChanged: ((Int) -> Unit)?
) : MaterialCallback {

    /**
     * These strings are read from scene resources when the handler is built, so the scene must
     * already have a context at that point. selectedTitle is later formatted with the selected
     * count.
     */
    val selectedTitle = scene.requireSceneContext().resources.getString(config.nextStringCountRes)

    val emptyTitle = scene.requireSceneContext().resources.getString(config.nextStringRes)

    /**
     * Formatted once with maxMaterialCount, so a later change to the config does not change this
     * text.
     */
    val limitToast = scene.requireSceneContext().getString(config.limitStringRes).format(config.maxMaterialCount)

    companion object {
        // Returns the position in m's selected items of the entry matching model, or -1 if there
        // is none. An entry matches when model has a forwardMedia with the same sourceId, or else
        // when the MediaModel ids are equal. Callers use the result as the adapter position for
        // notifyItemChanged.
        fun findIndexOfModel(m: MaterialDataSource, model: OnThisDayTiktokMediaModel): Int {
            val list = m.getSelectedItems()
            val size = list.size
            var i = 0

            while (i < size) {
                val o = ListProtector.get(list, i) as? OnThisDayTiktokMediaModel
                if (o != null && (
                        model.forwardMedia != null && model.forwardMedia?.sourceId == o.forwardMedia?.sourceId
                            ||
                            (model as MediaModel).id == (o as MediaModel).id
                        )) {
                    return i
                }
                i++
            }
            return -1
        }
    }

    /**
     * Keeps only OnThisDayTiktokMediaModel entries from the incoming list, because other types are
     * dropped before the materials are replaced.
     */
    override fun loadItems(list: List<*>) {
        val list1 = ArrayList<Any?>()

        for (o in list) {
            if (o is OnThisDayTiktokMediaModel) {
                list1.add(o)
            }
        }

        // Gathers the ids of the selected materials into a set, used to find which loaded items
        // are already selected.
        val list2 = materialViewModel.selectedMaterials
        val list3 = ArrayList<Any?>(list2.size)

        val list4 = list2.iterator()

        while (list4.hasNext()) {
            list3.add(list4.next().id)
        }

        val set = list3.toSet()
        val list4n = ArrayList<Any?>()

        for (o in list1) {
            if (set.contains((o as MediaModel).id)) {
                list4n.add(o)
            }
        }

        val list1u = list4n

        val iterator: Iterator<*> = list1u.iterator()

        // For each loaded item that is already selected, copies selectIndex from the matching
        // entry in selectedMaterials. Freshly loaded objects then keep their order badge.
        while (iterator.hasNext()) {
            val next = iterator.next() as TikTokMediaModel
            var i = 0
            val iterator2 = materialViewModel.selectedMaterials.iterator()

            while (iterator2.hasNext()) {
                if (iterator2.next().id == (next as MediaModel).id) {
                    if (i >= 0) {
                        next.selectIndex =
                            (ListProtector.get(materialViewModel.selectedMaterials, i) as TikTokMediaModel).selectIndex
                    }
                    break
                }

                i++
            }
        }

        // A copy of materialList is passed on, so the chooser view model never holds the live
        // list.
        materialViewModel.updateMaterials(list1)
        chooseMediaViewModel.updatePhotos(ArrayList(materialViewModel.materialList), true)
    }

    override fun select(model: OnThisDayTiktokMediaModel, h: CombinedMaterialAdapter, h0y: OnThisDayMediaAdapter) {
        toggleSelection(model, h, h0y, true)
    }

    /**
     * Only an unselected item (selectIndex 0 or below) can be "full", so deselecting is always
     * allowed. Example: with max 9 and 9 selected, an unselected item is full but a selected one
     * is not.
     */
    override fun isFull(model: OnThisDayTiktokMediaModel): Boolean = model.selectIndex <= 0 && materialViewModel.selectedMaterials.size >= config.maxMaterialCount

    override fun onItemClick(view: View, model: OnThisDayTiktokMediaModel) {
        if (isFull(model)) {
            return
        }

        // findScene must resolve for this view, or the click throws.
        val scene = (findScene(view) ?: throw IllegalStateException("Scene not found")) as SceneHost6
        val chooseMediaPreviewConfig = ChoosePhotoPreviewPageConfig()

        chooseMediaPreviewConfig.showDockInPreviewPage = true
        chooseMediaPreviewConfig.minSelectedPhotoCount = 1
        chooseMediaPreviewConfig.showAutoCutBtn = true
        chooseMediaPreviewConfig.hideAutoCutWithShowAutoCutModel = true
        chooseMediaPreviewConfig.nextRuleAdjustment = true
        chooseMediaPreviewConfig.forceHideMediaRecyclerView = true
        chooseMediaPreviewConfig.autoCutStyleNextBtnConfig = AutoCutStyleNextBtnConfig(16.0F, DimensionUtils2.round(DpConverter2.dpToPx(48)))

        val k = MaterialItemSelectorFromFlow(view, this, model, chooseMediaPreviewConfig)
        val bundle = Bundle()

        bundle.putValue("PREVIEW_CONFIG", chooseMediaPreviewConfig)
        bundle.putValue("key_short_video_context", shortVideoContext)
        bundle.putBoolean("from_album_thumbnail", false)
        bundle.putBoolean("from_eoy_entry", true)

        // The chooser view model is switched to ALL mode and given the current media and selected
        // materials before the preview opens. The preview then shows the same selection.
        chooseMediaViewModel.chooseMediaMode = ChooseMediaMode.ALL

        chooseMediaViewModel.postMediaList(chooseMediaViewModel.mediaList)
        chooseMediaViewModel.updateTemplateList(materialViewModel.selectedMaterials as ArrayList<OnThisDayTiktokMediaModel>)

        // The preview is added only when no scene tagged "PreviewRootScene" exists, so repeated
        // taps do not stack previews. Restore is disabled on the new scene.
        if (scene.findSceneByTag("PreviewRootScene") == null) {
            val sceneFactory = SceneFactory3.create<Scene>(bundle, AlbumPreviewScene::class.java)

            (sceneFactory as? AlbumPreviewScene)?.mediaSelector = k

            sceneFactory.disableSceneRestore()

            (sceneFactory as? SceneHost6)?.disableSupportRestore()

            scene.add(R.id.dfk, sceneFactory, "PreviewRootScene")
        }
    }

    /**
     * Returns the smaller of maxMaterialCount and the number of loaded materials. Example: max 9
     * with 5 materials gives 5.
     */
    fun getSelectableCount(): Int {
        val i = config.maxMaterialCount
        val size = materialViewModel.materialList.size

        return if (i > size) size else i
    }

    fun updateSelection(model: OnThisDayTiktokMediaModel, h: CombinedMaterialAdapter, h0y: OnThisDayMediaAdapter, select: Boolean) {
        val selected = materialViewModel.selectedMaterials as ArrayList<OnThisDayTiktokMediaModel>

        // Only a new selection is checked. If the item is not yet verified and checkAndToast
        // returns true, nothing changes.
        if (select && !MediaCountUtils.isVerified(model) && MediaCheckUtil.checkAndToast(scene.requireSceneContext(), MediaModelConverter.toMediaItem(model), "on_this_day_page", false, 24)) {
            return
        }

        if (select) {
            if (!selected.contains(model)) {
                selected.add(model)
            }
            // selectIndex is 1-based and equals the item's position in the selected list plus one.
            // Example: adding a third item gives it 3.
            model.selectIndex = selected.size

            // The item row is looked up in the first adapter and, if it is not there, in the
            // second, so one row is refreshed with the "update_select_state" payload.
            var i = findIndexOfModel(h, model)
            if (i != -1) {
                h.notifyItemChanged(i, "update_select_state")
            } else {
                i = findIndexOfModel(h0y, model)
                if (i != -1) {
                    h0y.notifyItemChanged(i, "update_select_state")
                }
            }
        } else {
            val selectIndex = model.selectIndex
            // Items with selectIndex 0 or below are not selected, so there is nothing to remove.
            if (selectIndex > 0) {
                val size = selected.size

                // The removed item sits at list position selectIndex - 1, so every later item
                // moves up one. Example: with A=1, B=2, C=3, removing B loops over position 2 only
                // and makes C 2.
                for (index in selectIndex until size) {
                    (ListProtector.get(selected, index) as TikTokMediaModel).selectIndex--
                    var i = findIndexOfModel(h, ListProtector.get(selected, index) as OnThisDayTiktokMediaModel)

                    if (i != -1) {
                        h.notifyItemChanged(i, "update_select_state")
                    } else {
                        i = findIndexOfModel(h0y, ListProtector.get(selected, index) as OnThisDayTiktokMediaModel)

                        if (i != -1) {
                            h0y.notifyItemChanged(i, "update_select_state")
                        }
                    }
                }

                // The item is removed only after renumbering, because the loop relies on the
                // original positions. -1 then marks it as unselected.
                selected.remove(model)
                model.selectIndex = -1
                var i = findIndexOfModel(h, model)
                if (i != -1) {
                    h.notifyItemChanged(i, "update_select_state")
                } else {
                    i = findIndexOfModel(h0y, model)
                    if (i != -1) {
                        h0y.notifyItemChanged(i, "update_select_state")
                    }
                }
            }
        }

        // Listeners and the chooser view model are told about the change only after the list and
        // indexes are final.
        onCountChanged?.invoke(selected.size)
        if (select) {
            chooseMediaViewModel.onMediaSelected(model)
        } else {
            chooseMediaViewModel.onMediaDeselected(model)
        }

        chooseMediaViewModel.resetState()
        updateTitle()
        // Gray-out state is redrawn in both adapters only when the count reaches the selectable
        // limit or drops just below it. Example: with a limit of 5, selecting the 5th reports true
        // and deselecting back to 4 reports false.
        if (select) {
            if (selected.size == this.getSelectableCount()) {
                onAllSelectedChanged(true)
                h.notifyItemRangeChanged(0, h.itemCount, "update_gray_item")
                h0y.notifyItemRangeChanged(0, h0y.itemCount, "update_gray_item")
            }
        } else if (selected.size == this.getSelectableCount() - 1) {
            onAllSelectedChanged(false)
            h.notifyItemRangeChanged(0, h.itemCount, "update_gray_item")
            h0y.notifyItemRangeChanged(0, h0y.itemCount, "update_gray_item")
        }
    }

    /**
     * At the limit, the formatted limitToast is shown and the selection is left as is. Otherwise
     * the item's current state decides whether it is added or removed.
     */
    fun toggleSelection(model: OnThisDayTiktokMediaModel, h: CombinedMaterialAdapter, h0y: OnThisDayMediaAdapter, select: Boolean) {
        if (isFull(model)) {
            val context: Context = scene.requireSceneContext()

            ToastHelper5.show(
                context,
                3087,
                CreativeToastBuilder().apply {
                    message(limitToast)
                    isTuxToastLegacy(true)
                }
            )
        } else {
            val select1 = model.selectIndex <= 0

            updateSelection(model, h, h0y, select1)
            if (select1) {
                // Tracking is reported only for selections. The select argument is passed through
                // to the report, not select1.
                OnThisDayTracker.reportSelect(shortVideoContext.creativeModel, false, false, select, model.selectType)
            }
        }
    }

    /**
     * Uses the empty title when nothing is selected. Otherwise it fills the count into
     * selectedTitle and passes true.
     */
    fun updateTitle() {
        val selected = materialViewModel.selectedMaterials as ArrayList<OnThisDayTiktokMediaModel>

        if (selected.isEmpty()) {
            chooseMediaViewModel.updateSearchType(emptyTitle, false)
        } else {
            chooseMediaViewModel.updateSearchType(selectedTitle.format(selected.size), true)
        }
    }
}
