/*
 * Binds a capsule row in three steps: the avatar, then the container's end margin for the current
 * shrink state, then the action view data and click handling. The avatar shows either a themed,
 * optionally tinted drawable resource or a loaded image, and each branch sets its own size and
 * start margin. `bindShrinkChannel` registers a callback through `dc` that stores the flag in
 * `isShrinkMode` and reapplies the margin through `updateMarginEnd`. Subclasses may override it to
 * read the flag differently.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import com.bytedance.android.livesdk.dataChannel.PublicScreenShrinkChannel
import com.ss.android.ugc.tiktok.lite.R

open class CapsuleViewHolder(
    view: View
) : AiReplyState<CapsuleData>(view) {
    /**
     * Views are looked up by id and may be null; every use is null-guarded, so layouts lacking one
     * still bind.
     */
    val capsuleActionView: CapsuleActionView? = view.findViewById(R.id.d1f)
    /**
     * Written by the shrink callback or a subclass and read by `updateMarginEnd`; the default of
     * false selects the normal margin.
     */
    var isShrinkMode: Boolean = false
    val container: View? = view.findViewById(R.id.eir)
    val avatarView: AvatarView? = view.findViewById(R.id.jpj)

    override fun bind(ctx: MessageContext, model: CapsuleData) {
        avatarView?.let { view ->
            val iconResId = model.iconResId()
            // `-1` means the model has no icon resource, which switches to the image branch.
            if (iconResId != -1) {
                val ctx = view.context
                val drawable = ThemeResources.getThemeDrawable(iconResId, ctx)
                val tintColorRes = model.tintColorRes()
                // Tinting happens only when a color is given and the drawable resolved; a null
                // drawable is still set and clears the avatar.
                if (tintColorRes != -1 && drawable != null) {
                    drawable.setTint(ThemeResources.getThemedColor(tintColorRes, ctx))
                }
                view.setImageDrawable(drawable)
                val layoutParams = view.layoutParams
                if (layoutParams is ViewGroup.MarginLayoutParams) {
                    // The size and start margin are rewritten on every bind because recycled
                    // holders may have used the other branch's dimensions.
                    layoutParams.width = view.context.resources.getDimensionPixelSize(R.dimen.as0)
                    layoutParams.height = view.context.resources.getDimensionPixelSize(R.dimen.as0)
                    layoutParams.marginStart = view.context.resources.getDimensionPixelSize(R.dimen.arz)
                    ViewHooks.updateLayoutParams(view, layoutParams)
                }
            } else {
                val imageModel = model.imageModel()
                // A supplied `imageModel` is loaded first; otherwise the model's fallback image is
                // bound.
                if (imageModel != null) {
                    LiveImageLoader.load(imageModel, view)
                } else {
                    ImageBinder.bindImage(model.fallbackImage(), view)
                }
                val layoutParams = view.layoutParams
                if (layoutParams is ViewGroup.MarginLayoutParams) {
                    layoutParams.width = view.context.resources.getDimensionPixelSize(R.dimen.apo)
                    layoutParams.height = view.context.resources.getDimensionPixelSize(R.dimen.apo)
                    layoutParams.marginStart = view.context.resources.getDimensionPixelSize(R.dimen.apn)
                    ViewHooks.updateLayoutParams(view, layoutParams)
                }
            }
        }

        // Runs before `bindData`, and is dispatched to a subclass override when one exists.
        bindShrinkChannel(ctx)

        capsuleActionView?.bindData(model)
        // With an action, both `actionView` and `contentView` forward `action.bizExtras`; without
        // one, the whole container forwards the content JSON.
        if (model.hasAction()) {
            capsuleActionView?.apply {
                ViewHooks.setOnClickListener(View.OnClickListener {
                    // A new listener is built on each click from the model and ctx captured at
                    // this bind.
                    CapsuleActionClickListener(model.action.bizExtras, model.args, ctx).onClick(it)
                }, actionView)
                ViewHooks.setOnClickListener(View.OnClickListener {
                    CapsuleActionClickListener(model.action.bizExtras, model.args, ctx).onClick(it)
                }, contentView)
            }
        } else {
            container?.let { view ->
                ViewHooks.setOnClickListener(View.OnClickListener {
                    // When `content` is null, `toString()` on the null result yields the text
                    // "null".
                    CapsuleActionClickListener(model.content?.jsonString().toString(), model.args, ctx).onClick(it)
                }, view)
            }
        }
    }

    open fun bindShrinkChannel(ctx: MessageContext) {
        ctx.dc?.XF2(ctx.room, PublicScreenShrinkChannel::class.java) { isShrink ->
            isShrinkMode = isShrink == true
            updateMarginEnd()
        }
        // Applies the current flag immediately instead of waiting for the callback.
        updateMarginEnd()
    }

    fun updateMarginEnd() {
        container?.run {
            // Requires the container's parent to supply `MarginLayoutParams`, otherwise the cast
            // throws.
            val layoutParams = layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.setMarginEnd(if (isShrinkMode) ResUtils.getDimensionPx(R.dimen.akh) else ResUtils.getDimensionPx(R.dimen.akg))
            ViewHooks.setLayoutParams(this, layoutParams)
        }
    }
}
