/*
 * Handles a four-argument callback for one of three assem types, with id choosing the behaviour.
 * The private primary constructor and the typed secondary constructors limit the stored assem to
 * those three classes. Each branch casts assem to one fixed type: id 0 needs
 * LocalServiceAlbumStatusAssem, ids 1 and 2 need SeriesDraftBottomContainerAssem, and id 3 needs
 * LocalServiceRequestMediaAssem. A mismatched pairing throws ClassCastException. Handled ids
 * return Unit and any other id returns null.
 */
package app.ui

import android.view.View
import com.bytedance.android.btm.api.model.PageFinder
import com.bytedance.assem.arch.core.UIAssem
import com.ss.android.ugc.aweme.poi.commonalbum.ui.LocalServiceAlbumStatusAssem
import com.ss.android.ugc.aweme.poi.commonalbum.ui.LocalServiceRequestMediaAssem
import com.ss.android.ugc.aweme.series.creation.assem.SeriesDraftBottomContainerAssem
import com.ss.android.ugc.tiktok.lite.R

class AssemCallback private constructor(
    private val assem: Any,
    private val id: Int,
) : Function4<Any?, Any?, Any?, Any?, Any?> {

    constructor(assem: LocalServiceAlbumStatusAssem, id: Int) : this(assem as Any, id)

    constructor(assem: LocalServiceRequestMediaAssem, id: Int) : this(assem as Any, id)

    constructor(assem: SeriesDraftBottomContainerAssem, id: Int) : this(assem as Any, id)

    override fun invoke(
        arg_1: Any?,
        arg_2: Any?,
        arg_3: Any?,
        arg_4: Any?,
    ): Any? {
        // UIAssem, AlbumPermissionStatus, PhotoPermissionStatus?, PageType?
        when (id) {

            // Shows an "unavailable" status view only when album and camera permission are both
            // missing on the permission-check page; any other combination hides the view.
            0 -> {
val first = arg_1 as UIAssem
val album = arg_2
val photo = arg_3
val page = arg_4
val holder = assem as LocalServiceAlbumStatusAssem

if (album == AlbumPermissionStatus.ALBUM_NO_PERMISSION && photo == PhotoPermissionStatus.NO_TAKE_PHOTO_PERMISSION && page == PageType.ALBUM_PERMISSION_CHECK) {
    // Visibility is read before showKt runs, so the two events are logged only when the view goes
    // from hidden to shown, not on repeated calls while it is already visible.
    if (first.getAssemView().visibility != View.VISIBLE) {
        val vm = holder.getViewModel()
        CommonalbumBusinessUtils.logEligibleAuthorizeClickEvent(vm.eligibleType, vm.isSelected, vm.sourcePage, PageFinder.via(first.getAssemView()), vm.albumConfig?.trackParams?.generalMobParams)
        CommonalbumBusinessUtils.logPermissionPageShowEvent(PageFinder.via(first.getAssemView()), "permission_page_show", "", vm.albumConfig?.trackParams?.generalMobParams)
    }
    ViewNetStatusUtils.showKt(first.getAssemView())
    ViewNetStatusUtils.showKt(holder.statusHolderLazy.value.statusView)
    val statusView = holder.statusHolderLazy.value.statusView
    statusView.setLayoutVariant(1)
    val context = statusView.context
    // The status button forwards its click to the assem view itself, reusing that view's click
    // handling.
    statusView.setStatus(
        StatusViewExtension.updateStatus(
            context,
            statusView,
            StatusStateFactory.createState(
                EmptyStateType.UNAVAILABLE,
                ContainerConfig(SpacingMode.HUG, null, null),
                ImageParams(true, R.drawable.m7),
                null,
                R.string.rd7,
                ButtonConfig(
                    ButtonStyle.PILL_BUTTON,
                    2,
                    R.string.rd9,
                    1,
                ) { first.getAssemView().performClick() },
                StatusAction(2),
            ),
        ),
    )
} else {
    ViewNetStatusUtils.hideKt(first.getAssemView())
    ViewNetStatusUtils.hideKt(holder.statusHolderLazy.value.statusView)
}
return Unit
            }
            // Branches 1 and 2 are identical: they enable the container only when the view model
            // is ready, and do nothing when containerView is null.
            1 -> {
val holder = assem as SeriesDraftBottomContainerAssem

holder.containerView?.apply {
    isEnabled = holder.seriesDraftViewModel.isReady
}
return Unit
            }
            2 -> {
val holder = assem as SeriesDraftBottomContainerAssem

holder.containerView?.apply {
    isEnabled = holder.seriesDraftViewModel.isReady
}
return Unit
            }
            3 -> {
val album = arg_2 as AlbumPermissionStatus?
val photo = arg_3 as PhotoPermissionStatus?
val page = arg_4
val holder = assem as LocalServiceRequestMediaAssem

// When enhancement is enabled, the permission table below is skipped entirely.
if (AlbumEnhance.enabled) {
    holder.subscribeState()
} else {
    // Only the photo-show page inspects permissions; every other page just subscribes to state.
    if (page == PageType.PHOTO_SHOW) {
        when (photo) {
            // Camera granted: full or not-needed album access subscribes to state, while partial
            // or missing album access reports and binds the icon and title.
            PhotoPermissionStatus.TAKE_PHOTO_PERMISSION -> when (album) {
                AlbumPermissionStatus.ALBUM_ALL_PERMISSION -> {
                    holder.subscribeState()
                }
                AlbumPermissionStatus.ALBUM_PARTIAL_PERMISSION -> {
                    holder.reportEvent()
                    holder.bindIcon()
                    holder.bindTitle()
                }
                AlbumPermissionStatus.ALBUM_NO_PERMISSION -> {
                    holder.reportEvent()
                    holder.bindIcon()
                    holder.bindTitle()
                }
                AlbumPermissionStatus.NOT_NEED_ALBUM_PERMISSION -> {
                    holder.subscribeState()
                }
                else -> {}
            }
            // Camera missing: any non-null album status shows the camera icon and hint text; a
            // null album status changes nothing.
            PhotoPermissionStatus.NO_TAKE_PHOTO_PERMISSION -> if (album != null) {
                holder.reportEvent()
                val iconView = holder.binding.cutSameHelper
                val icon = Icon()
                icon.iconRes = R.raw.icon_camera
                val context = iconView.context
                // Tint color is null without a context, but tintAttr is still set so the attribute
                // remains available.
                icon.tintColor = if (context != null) ThemeChooser.resolve(R.attr.a0r, context) else null
                icon.tintAttr = R.attr.a0r
                iconView.setTuxIcon(icon)
                holder.binding.hintView.text = holder.context?.getString(R.string.rda).orEmpty()
            }
            // Camera not needed: NOT_NEED_ALBUM_PERMISSION is left to the else branch here, so it
            // does nothing, unlike the camera-granted case.
            PhotoPermissionStatus.NOT_NEED_TAKE_PHOTO_PERMISSION -> when (album) {
                AlbumPermissionStatus.ALBUM_ALL_PERMISSION -> {
                    holder.subscribeState()
                }
                AlbumPermissionStatus.ALBUM_PARTIAL_PERMISSION -> {
                    holder.reportEvent()
                    holder.bindIcon()
                    holder.bindTitle()
                }
                AlbumPermissionStatus.ALBUM_NO_PERMISSION -> {
                    holder.reportEvent()
                    holder.bindIcon()
                    holder.bindTitle()
                }
                else -> {}
            }
            else -> {}
        }
    } else holder.subscribeState()
}
return Unit
            }
            else -> return null
        }
    }
}
