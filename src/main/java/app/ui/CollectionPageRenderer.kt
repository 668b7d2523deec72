/*
 * Renders the collection management page from the latest list of AwemeWithManage items. An empty
 * list shows the status view. Owners get collaborative or redesign variants, chosen from
 * CollaborativeCollectionFlags and CollectionExperiments; everyone else gets a viewer variant. A
 * non-empty list hides the status view. Both paths then set the title, the count, the button
 * states and the visibility of the other views from the item states, manageStyle and the
 * collaborator list. Later steps overwrite earlier visibility, so the owner check at the end
 * decides last.
 */
package app.ui

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.favorites.business.collection.CollaborativeUser
import com.ss.android.ugc.aweme.favorites.business.collection.assem.CollectionContentManageAssem
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS371S0200000_12
import app.ui.click2.CollectionClickListener
import java.util.Arrays

/**
 * Holds the views and the assem by reference and keeps no state of its own, so each invoke
 * rebuilds the page from the list it gets.
 */
class CollectionPageRenderer(
    @JvmField val manageAssem: CollectionContentManageAssem,
    @JvmField val statusView: StatusView,
    @JvmField val emptyPrimaryButton: CollectionButton,
    @JvmField val context: Context?,
    @JvmField val bookmarkIcon: TuxIconView,
    @JvmField val secondaryButton: CollectionButton,
    @JvmField val emptySecondaryButton: CollectionButton,
    @JvmField val titleText: TextView,
    @JvmField val countText: TextView,
    @JvmField val divider: View,
    @JvmField val avatarIcon: View,
    @JvmField val inviteView: View,
    @JvmField val hintText: TextView,
    @JvmField val bottomBar: View,
    @JvmField val confirmButton: CollectionButton,
    @JvmField val actionButton: CollectionButton,
    @JvmField val recyclerView: RecyclerView,
    @JvmField val activity: HostActivity,
) : BaseLambda(1), Function1<OneShot<List<AwemeWithManage>>, Unit> {

    override fun invoke(res: OneShot<List<AwemeWithManage>>) {
        val isEmpty = res.value.isEmpty()
        val primaryTextColorAttr = R.attr.collection_neutral_color
        if (isEmpty) {
            val state = manageAssem.getCollectionState()
            // A null state goes to the viewer branch here, the same as a non-owner.
            if (state != null && state.isOwner) {
                manageAssem.canEdit = true
                val isCollaborative = CollaborativeCollectionFlags.isCollaborativeEnabled()
                // Collaborative mode passes 0dp and classic mode passes 140dp as the third
                // ViewMargins.update argument.
                val minHeightDp = PixelUtils.toPixel(if (isCollaborative) DpUtils.dpToPx(0) else DpUtils.dpToPx(140))
                ViewMargins.update(statusView, null, minHeightDp, null, null, false, 29)
                if (SettingHolderS2.isEnabled() && !isCollaborative) {
                    // The redesign check below resets this 120dp top margin to 0, so that check
                    // must stay after this one.
                    statusView.setTopMargin(DpUtils.dpToPx(120))
                }
                if (CollectionExperiments.isRedesignEnabled()) {
                    statusView.setTopMargin(DpUtils.dpToPx(0))
                    // Height -2 is wrap content and rule 13 centers the view in its parent. The
                    // cast requires RelativeLayout params.
                    statusView.getLayoutParams().height = -2
                    (statusView.getLayoutParams() as RelativeLayout.LayoutParams).addRule(13)
                    CallProxy.setButtonVisibility(emptyPrimaryButton, 0)
                    CallProxy.setOnClickListener(
                        CollectionClickListener(
                            activity,
                            manageAssem,
                            3,
                        ),
                        emptyPrimaryButton,
                    )
                }
                val emptyTitleText =
                    if (isCollaborative) R.string.collaborative_empty_title
                    else R.string.collection_empty_title
                // Redesign strings win over both other sets. With redesign on, the title is
                // collection_empty_title_new whatever isCollaborative is. With it off and
                // collaborative on, the title is collaborative_empty_title.
                val emptyTitleResId =
                    if (CollectionExperiments.isRedesignEnabled()) R.string.collection_empty_title_new else emptyTitleText
                val emptyDescText =
                    if (isCollaborative) R.string.collaborative_empty_desc
                    else R.string.collection_empty_desc
                val emptyDescResId =
                    if (CollectionExperiments.isRedesignEnabled()) R.string.collection_empty_desc_new else emptyDescText
                val model = StatusModel()
                model.titleRes = emptyTitleResId
                model.descRes = emptyDescResId
                if (isCollaborative) {
                    val drawableBuilder = DrawableBuilder()
                    drawableBuilder.resId = R.drawable.collaborative_empty_image
                    val drawable: Drawable? = drawableBuilder.build(context)
                    model.imageType = 2
                    model.image = drawable
                } else {
                    val iconBuilder = IconDrawableBuilder()
                    iconBuilder.iconRes = R.raw.icon_large_bookmark
                    iconBuilder.tintColorAttr = primaryTextColorAttr
                    model.applyIcon(iconBuilder)
                }
                // Only one setup runs. Redesign hides emptySecondaryButton. Classic mode puts the
                // click handler on the model. Collaborative mode shows emptySecondaryButton with
                // its own listener.
                if (CollectionExperiments.isRedesignEnabled()) {
                    CallProxy.setButtonVisibility(emptySecondaryButton, 8)
                } else if (!isCollaborative) {
                    model.onButtonClick = AwS371S0200000_12(activity, manageAssem, 24)
                } else {
                    CallProxy.setButtonVisibility(emptySecondaryButton, 0)
                    CallProxy.setOnClickListener(
                        CollectionClickListener(
                            activity,
                            manageAssem,
                            5,
                        ),
                        emptySecondaryButton,
                    )
                }
                statusView.setStatus(model)
            } else {
                ViewMargins.update(statusView, null, 0, null, null, false, 29)
                // Both getString calls here use !!, so this branch needs a non-null context,
                // unlike the calls further down.
                val model = StatusModel()
                // 标题中的收藏夹名称带双引号
                model.title = CallProxy.format(
                    context!!.getString(R.string.collection_viewer_empty_title),
                    Arrays.copyOf(
                        arrayOf<Any?>(
                            StringBuilderPool.release(
                                StringBuilderPool.acquire().append('"')
                                    .append(manageAssem.getCollectionDetail().name).append('"'),
                            ),
                        ),
                        1,
                    ),
                )
                val iconBuilder = IconDrawableBuilder()
                iconBuilder.iconRes = R.raw.icon_large_favorites_collection
                iconBuilder.tintColorAttr = primaryTextColorAttr
                model.imageType = 0
                model.icon = iconBuilder
                model.description = context!!.getString(R.string.collection_viewer_empty_desc)
                statusView.setStatus(model)
            }
            // Both empty branches end alike: the status view is shown, the bookmark is disabled,
            // and secondaryButton is disabled with alpha 0.
            CallProxy.setStatusViewVisibility(statusView, 0)
            bookmarkIcon.setEnabled(false)
            secondaryButton.setEnabled(false)
            CallProxy.setAlpha(secondaryButton, 0.0f)
        } else {
            manageAssem.canEdit = false
            res.value.size
            CallProxy.setStatusViewVisibility(statusView, 8)
            CallProxy.setButtonVisibility(emptySecondaryButton, 8)
            CallProxy.setButtonVisibility(emptyPrimaryButton, 8)
            bookmarkIcon.setEnabled(true)
        }

        titleText.setText(manageAssem.getCollectionDetail().name)

        // Item states drive the rest. Any nonzero state sets hasOwnedAweme, and only state 2
        // counts toward privateCount. For states [0, 2, 1], hasOwnedAweme is true and privateCount
        // is 1.
        val hasOwnedAweme = res.value.any { it.state != 0 }
        val privateCount = res.value.count { it.state == 2 }
        countText.setText(
            context?.getString(R.string.collection_selected_count)?.let {
                CallProxy.format(it, Arrays.copyOf(arrayOf<Any?>(privateCount.toString()), 1))
            },
        )
        if (CollaborativeCollectionFlags.isCollaborativeEnabled()) {
            // The count turns to the highlight color once privateCount is positive. A null context
            // gives color 0.
            val textColorAttr = if (privateCount > 0) R.attr.collection_highlight_color else primaryTextColorAttr
            countText.setTextColor(context?.let { ThemeAttrResolver2.resolveColor(textColorAttr, it) } ?: 0)
        }
        CallProxy.setViewVisibility(if (hasOwnedAweme) 8 else 0, divider)
        // The avatar shows only when no item has a nonzero state and avatarVisible is true.
        CallProxy.setIconVisibility(
            avatarIcon as TuxIconView,
            if (!hasOwnedAweme && (manageAssem.avatarVisible.value as Boolean)) 0 else 8,
        )
        // In style 2 the invite view is shown here, but the owner check at the end sets it again.
        if (CollectionExperiments.manageStyle() == 2) {
            val users: List<CollaborativeUser>? = manageAssem.getCollectionDetail().collaborativeUserList
            if (users != null && !users.isEmpty()) {
                CallProxy.setIconVisibility(avatarIcon as TuxIconView, 8)
            }
            CallProxy.setViewVisibility(0, inviteView)
        }
        CallProxy.setTextViewVisibility(hintText, if (hasOwnedAweme) 0 else 8)
        CallProxy.setViewVisibility(if (hasOwnedAweme) 0 else 4, bottomBar)
        // Style 1 toggles secondaryButton and every other style toggles bookmarkIcon.
        if (CollectionExperiments.manageStyle() == 1) {
            CallProxy.setButtonVisibility(secondaryButton, if (hasOwnedAweme) 8 else 0)
        } else {
            CallProxy.setIconVisibility(bookmarkIcon, if (hasOwnedAweme) 8 else 0)
        }
        // The 16dp end margin applies only when secondaryButton has FrameLayout params.
        if (CollectionExperiments.manageStyle() == 1) {
            val users: List<CollaborativeUser>? = manageAssem.getCollectionDetail().collaborativeUserList
            if (users != null && !users.isEmpty()) {
                CallProxy.setIconVisibility(avatarIcon as TuxIconView, 8)
                val lp = secondaryButton.getLayoutParams()
                val marginLp = lp as? FrameLayout.LayoutParams
                marginLp?.setMarginEnd(PixelUtils.toPixel(DpUtils.dpToPx(16)))
                CallProxy.setButtonLayoutParams(secondaryButton, marginLp)
            }
        }

        // Both buttons need privateCount above 0. Confirm also needs an editable state for full
        // alpha, and a null state counts as not editable, which gives 0.4.
        confirmButton.setEnabled(privateCount > 0)
        CallProxy.setAlpha(
            confirmButton,
            if (confirmButton.isEnabled() && manageAssem.getCollectionState()?.isEditable == true) 1.0f else 0.4f,
        )
        actionButton.setEnabled(privateCount > 0)
        CallProxy.setAlpha(actionButton, if (actionButton.isEnabled()) 1.0f else 0.4f)
        if (hasOwnedAweme) {
            val users: List<CollaborativeUser>? = manageAssem.getCollectionDetail().collaborativeUserList
            if (users != null && !users.isEmpty()) {
                CallProxy.setButtonVisibility(confirmButton, 8)
                ViewMargins.update(
                    actionButton,
                    PixelUtils.toPixel(DpUtils.dpToPx(18)),
                    null,
                    null,
                    null,
                    false,
                    30,
                )
            }
        }
        // While bottomBar shows, the list's bottom margin equals the bar's height, which is 0
        // until the bar has been laid out.
        val recyclerLp = recyclerView.getLayoutParams()
        if (recyclerLp is ViewGroup.MarginLayoutParams) {
            recyclerLp.bottomMargin = if (hasOwnedAweme) bottomBar.getHeight() else 0
            CallProxy.setRecyclerLayoutParams(recyclerView, recyclerLp)
        }

        // This final check overrides everything above. A null state skips the non-owner hiding and
        // falls through to the style check.
        val detail = manageAssem.getCollectionState()
        if (detail != null && !detail.isOwner) {
            CallProxy.setButtonVisibility(secondaryButton, 8)
            CallProxy.setIconVisibility(bookmarkIcon, 8)
            CallProxy.setViewVisibility(8, inviteView)
        } else if (CollectionExperiments.manageStyle() == 2) {
            CallProxy.setViewVisibility(if (hasOwnedAweme) 8 else 0, inviteView)
            CallProxy.setIconVisibility(bookmarkIcon, 8)
            CallProxy.setButtonVisibility(secondaryButton, 8)
            val avatarLp = avatarIcon.getLayoutParams() as? FrameLayout.LayoutParams
            avatarLp?.setMarginEnd(PixelUtils.toPixel(DpUtils.dpToPx(48)))
            CallProxy.setIconLayoutParams(avatarIcon as TuxIconView, avatarLp)
            CallProxy.setOnClickListener(
                CollectionClickListener(activity, manageAssem, 4),
                inviteView,
            )
        }
    }
}
