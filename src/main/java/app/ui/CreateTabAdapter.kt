/*
 * Supplies a list with a single item whose view is a ComposeView showing the create-effect button.
 * Each holder is created with parent tags, and if the new view already has a parent, a settings
 * switch decides whether it is detached from it. Binding then sets the Compose content. While a
 * holder is attached, its visibility follows showDataFlow through a subscription kept in a shared
 * bag, and detaching disposes that bag. Show parameters passed in are merged into the shared
 * placeholder effect that getItem returns.
 */
package app.ui

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.gamora.recorder.sticker.templateeffect.effectpanel.protocol.ICreateTabFillScreenAdapter
import com.ss.android.ugc.tiktok.lite.R

internal class CreateTabAdapter(
    private val showDataFlow: ObservableData<Boolean>,
    private var effectViewModel: EffectViewModel,
    private val clickCallbacks: CreateTabCallbacks
) :
    RecyclerAdapter<ComposeViewHolder>(), ICreateTabFillScreenAdapter {

    companion object {
        /**
         * The adapter always shows exactly one row.
         */
        private const val ITEM_COUNT = 1
    }
    private val compositeDisposable = DisposableBag()

    /**
     * This is created once on first use and shared by getItem and setShowParams, so parameters set
     * earlier are seen by later callers.
     */
    private val fakeEffect by lazy {
        ICreateTabFillScreenAdapter.FakeEffect.create()
    }

    override fun getItem(): ICreateTabFillScreenAdapter.FakeEffect {
        return fakeEffect
    }

    /**
     * Every position reports the same view type, the layout id. onCreateViewHolder receives it
     * only for the log message.
     */
    override fun getItemViewType(position: Int): Int {
        return R.layout.c52
    }

    override fun getItemCount(): Int {
        return ITEM_COUNT
    }


    override fun onBindViewHolder(holder: ComposeViewHolder, position: Int) {
        val composeView = holder.composeView
        // The content is set again on every bind, because the single row has no data that depends
        // on its position.
        ComposeHostUtils.setViewContent(composeView) {
            BottomCreateEffectBtnContent()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ComposeViewHolder {
        val holder = ComposeViewHolder(ComposeView(parent.context))
        // Tagging with the parent tag is best effort: any throwable is swallowed and creation
        // continues.
        try {
            holder.itemView?.setTag(R.id.ec2, ViewTags.parentTag(parent))
        } catch (e: Throwable) {
        }
        // Records which parent the holder was created for, using the parent's hash code.
        holder.itemView.setTag(R.id.xrv, parent.hashCode())
        // A freshly created item view must not be attached yet; detach it from a stale parent.
        try {
            if (holder.itemView.parent != null) {
                var catchCrash = true
                try {
                    // If reading the switch throws, catchCrash keeps its default of true and the
                    // detach still happens.
                    SettingsManager.LIZLLL()
                    catchCrash = SettingsManager.LIZ("catch_onCreateViewHolder_crash", true)
                } catch (e: Exception) {
                }
                // When the switch is off, a view that still has a parent is returned unchanged.
                if (catchCrash) {
                    CrashHookLogger.log(
                        StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ")
                            .append(ComposeViewHolder::class.java.name).append(" parent ")
                            .append(parent.javaClass.name).append(" viewType ").append(viewType).toString()
                    )
                    val oldParent = holder.itemView.parent as ViewGroup?
                    if (oldParent != null) {
                        ViewGroupUtils.removeChild(holder.itemView, oldParent)
                    }
                }
            }
        } catch (e: Exception) {
            // Failures here are logged and reported, but they never stop the holder from being
            // returned.
            ExceptionLogger.log(e)
            ExceptionReporter.report(e)
        }
        ViewHolderTracker.lastHolderClassName = ComposeViewHolder::class.java.name
        return holder
    }

    override fun setShowParams(map: Map<String, String>): ICreateTabFillScreenAdapter {
        // The entries of map are put into every show parameter, and any key already present is
        // overwritten.
        fakeEffect.showParamsList.onEach { param ->
            param.params.putAll(map)
        }
        return this
    }

    override fun onViewAttachedToWindow(holder: ComposeViewHolder) {
        super.onViewAttachedToWindow(holder)
        // true shows the row, and false hides it with GONE so that it takes up no space.
        val disposable = showDataFlow.subscribe {
            holder.itemView.visibility = if (it) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
        // Each attach adds one more subscription to the bag.
        compositeDisposable.add(disposable)
    }

    override fun onViewDetachedFromWindow(holder: ComposeViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // Disposes the whole bag, not only this holder's subscription.
        compositeDisposable.dispose()
    }

    @Composable
    internal fun BottomCreateEffectBtnContent() {
        // A 10dp gap sits above a full-width button padded by a dimension resource. Clicks go to
        // onCreateEffectClick.
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Spacer(
                modifier = Modifier.height(10.dp)
            )
            Widgets.CreateEffectButton(
                startIcon = IconRegistry.createEffectIcon,
                text = stringResource(R.string.kz),
                modifier = Modifier
                    .padding(horizontal = dimensionResource(R.dimen.p1))
                    .fillMaxWidth(),
                onClick = clickCallbacks::onCreateEffectClick,
            )
        }
    }

    @Composable
    internal fun CreateTabTitleContent() {
        // Two buttons of equal weight share the row width, separated by an 8dp spacer.
        Row(
            modifier = Modifier
                .padding(start = 8.dp, top = 18.dp, end = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A solid background is built from theme attribute zd against the current Compose
            // context.
            val bgDrawable = GradientDrawableBuilder().apply {
                colorAttr = R.attr.zd

                cornerRadius = DimenUtils.dpToPx(999f)
            }.build(LocalContext.current)
            Widgets.IconTextButton(
                iconRes = R.raw.icon_effect_fill,
                iconTintAttr = R.attr.ys,
                backgroundDrawable = bgDrawable,
                text = stringResource(R.string.kz),
                textColorAttr = R.attr.ys,
                modifier = Modifier.weight(1f),
                onClick = clickCallbacks::onEffectClick,
            )
            Spacer(
                modifier = Modifier.width(8.dp).height(1.dp)
            )
            val aiBgGradient = GradientDrawable().apply {
                // If a theme color cannot be resolved, 0 (fully transparent) is used for that end
                // of the gradient.
                colors = intArrayOf(
                    ThemeAttrResolver.resolveColor(R.attr.cb, LocalContext.current) ?: 0,
                    ThemeAttrResolver.resolveColor(R.attr.cd, LocalContext.current) ?: 0,
                )
                orientation = GradientDrawable.Orientation.LEFT_RIGHT
                // A 999dp radius is far above half the button height, so the ends are fully
                // rounded.
                cornerRadius = DimenUtils.dpToPx(999f)
            }
            Widgets.IconTextButton(
                iconRes = R.raw.icon_color_ai_priority,
                iconTintAttr = R.attr.yj,
                backgroundDrawable = aiBgGradient,
                text = stringResource(R.string.j_),
                textColorAttr = R.attr.yj,
                modifier = Modifier.weight(1f),
                onClick = clickCallbacks::onAiEffectClick,
            )
        }
    }


}
