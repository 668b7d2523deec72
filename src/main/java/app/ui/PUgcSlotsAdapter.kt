/*
 * Adapts a list of PUgcSlotData into slot rows, each with a cover, a duration, hint text, an AI
 * icon, a colored circle border and a checkbox whose checked state is the inverse of isFixed.
 * Callers fill slots and set enabled, showHint and fixed-all mode, and the adapter then rebinds.
 * Every holder shares coverCache, so a frame extracted for one row is reused by any row with the
 * same path and start time. Video covers load through a lifecycle-scoped coroutine provider; other
 * types load their path directly as a URI.
 */
package app.ui

import X._0zeD
import X._0zh7
import X._0ziI
import X._0zo5
import android.content.Context
import android.content.ContextWrapper
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.shortvideo.ScreenUtils
import com.ss.android.ugc.aweme.shortvideo.pugc.PUgcSlotData
import com.ss.android.ugc.tiktok.lite.R

class PUgcSlotsAdapter(lambda: Function2<Int, Boolean, *>) : RecyclerAdapter() {
    /**
     * Keyed by videoPath, then "_", then the start time, and shared with every holder this adapter
     * creates.
     */
    private val coverCache = HashMap<String, _0zh7<_0zeD>>()
    private val onToggle: Function2<Int, Boolean, *> = lambda
    val slots = ArrayList<PUgcSlotData>()
    var enabled: Boolean = false
    private var fixedAll: Boolean = false
    var showHint: Boolean = true

    /**
     * Marks every slot fixed when editable is false and unfixed when it is true, then switches to
     * fixed-all mode. An IllegalStateException from notifyDataSetChanged, as RecyclerView throws
     * while computing layout or scrolling, is swallowed, so the flags still stick.
     */
    fun setFixedAll(editable: Boolean) {
        for (slot in slots) {
            slot.isFixed = !editable
        }
        fixedAll = true
        try {
            notifyDataSetChanged()
        } catch (_: IllegalStateException) {
        }
    }

    companion object {
        /**
         * Looked up by the slot's fd pair on bind; circleColors is checked before fallbackColors.
         * slotColors and themeAttrs each hold ten entries.
         */
        val circleColors: MutableMap<Pair<String, Long>, Int> = LinkedHashMap()

        val slotColors: List<Int> = listOf(-19024, -3592449, -13479364, -5090498, -14400333, -8863138, -7170146, -13421773, -2138, -2988141)
        val themeAttrs: List<Int> = listOf(R.attr.zi, R.attr.a0f, R.attr.zs, R.attr.c_, R.attr.z2, R.attr.z6, R.attr.n_, R.attr.zd, R.attr.n7, R.attr.df)
        val fallbackColors: MutableMap<Pair<String, Long>, Int> = LinkedHashMap()
    }

    override fun getItemCount(): Int {
        return slots.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        val slotHolder = holder as PUgcSlotViewHolder
        // The flags are read once up front so the whole bind sees one consistent set.
        val data = ListProtector.get(slots, i)
        val fixed = fixedAll
        val isEnabled = enabled
        val size = slots.size
        val showImageHint = showHint
        slotHolder.setFixedAll(fixed)
        slotHolder.slotData = data
        val view = slotHolder.durationText
        if (view != null) {
            // An extraDuration of 3 renders as "3s".
            view.text = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(data.extraDuration).append('s'))
        }
        // The hint stays hidden unless the slot is rec-in-rec or an image. An image slot that is
        // also rec-in-rec, with showHint on, shows the image string, a newline, then the rec
        // string.
        if (!data.isRecInRec && !data.isImageType) {
            val view2 = slotHolder.hintText
            if (view2 != null) {
                ViewUtils5.setVisibility(view2, 8)
            }
        } else {
            val view3 = slotHolder.hintText
            if (view3 != null) {
                ViewUtils5.setVisibility(view3, 0)
            }
            val string = if (data.isImageType && showImageHint) StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(ViewHelper3.getStringOrEmpty(R.string.img)).append('\n')) else ""
            val string2 = if (data.isRecInRec) ViewHelper3.getStringOrEmpty(R.string.i4p) else ""
            val view4 = slotHolder.hintText
            if (view4 != null) {
                view4.text = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(string).append(string2))
            }
        }
        // A fl2vTextFlag of 0 or 2 forces the hint visible and replaces any text set above; other
        // values leave the earlier result in place.
        if (data.fl2vTextFlag == 0) {
            val view5 = slotHolder.hintText
            if (view5 != null) {
                ViewUtils5.setVisibility(view5, 0)
            }
            val view6 = slotHolder.hintText
            if (view6 != null) {
                view6.text = ViewHelper3.getStringOrEmpty(R.string.iot)
            }
        } else if (data.fl2vTextFlag == 2) {
            val view7 = slotHolder.hintText
            if (view7 != null) {
                ViewUtils5.setVisibility(view7, 0)
            }
            val view8 = slotHolder.hintText
            if (view8 != null) {
                view8.text = ViewHelper3.getStringOrEmpty(R.string.ios)
            }
        }
        val view9 = slotHolder.aiIcon
        if (view9 != null) {
            ViewUtils5.setIconVisibility(view9, if (data.isAISlot) 0 else 8)
        }
        val simpleDraweeView = slotHolder.coverImage
        if (simpleDraweeView != null) {
            // Width is pair.first and height is pair.second. Up to four slots use coverHeight as
            // width and coverWidth as height, a 64 by 113dp cover. Five slots split the screen
            // minus 64dp into fifths. Six or more divide the screen minus 56dp by 5.25. In both of
            // those cases the height is 16/9 of the width. Example: a 1080px screen at density 3
            // with six slots gives (1080-168)/5.25 ≈ 173 wide and about 308 tall.
            val pair = if (size <= 4) {
                Pair(Integer.valueOf(slotHolder.coverHeight), Integer.valueOf(slotHolder.coverWidth))
            } else {
                val screenWidth = ScreenUtils.getScreenWidth(slotHolder.itemView.getContext())
                if (size == 5) {
                    val f = ((screenWidth - DisplayUtils.dpToPxSystem(64.0f)) / 5).toFloat()
                    Pair(Integer.valueOf(f.toInt()), Integer.valueOf((16 * f / 9).toInt()))
                } else {
                    val d = (screenWidth - DisplayUtils.dpToPxSystem(56.0f)) / 5.25
                    Pair(Integer.valueOf(d.toInt()), Integer.valueOf((16 * d / 9).toInt()))
                }
            }
            val width = pair.first
            val height = pair.second
            // The params are asserted non-null; the inflated cover view is expected to carry them
            // from its layout.
            val layoutParams = simpleDraweeView.getLayoutParams()
            layoutParams!!.width = width
            layoutParams.height = height
            ViewUtils5.setLayoutParams(simpleDraweeView, layoutParams)
            if (!data.isVideoType) {
                simpleDraweeView.setImageURI(UriUtils6.toUri(data.videoPath))
            } else {
                loadRecordCover(simpleDraweeView, slotHolder, data, width, height)
            }
        }
        // When the gate is off, or neither map has a color for data.fd, the circle and border
        // colors are both set to 0.
        if (!FeatureGate9.isEnabled()) {
            slotHolder.circleBorder.setCircleColor(0)
            slotHolder.circleBorder.setBorderColor(0)
        } else {
            val findValueByKey = circleColors[data.fd]
            if (findValueByKey != null) {
                // Stored value is resolved against the item's theme
                val color = ColorAttrResolver.resolve(findValueByKey, slotHolder.itemView.getContext())
                slotHolder.circleBorder.setCircleColor(requireNotNull(color))
                slotHolder.circleBorder.setBorderColor(-1)
            } else {
                val findValueByKey2 = fallbackColors[data.fd]
                if (findValueByKey2 != null) {
                    slotHolder.circleBorder.setCircleColor(findValueByKey2)
                    slotHolder.circleBorder.setBorderColor(-1)
                } else {
                    slotHolder.circleBorder.setCircleColor(0)
                    slotHolder.circleBorder.setBorderColor(0)
                }
            }
        }
        // A disabled adapter dims the checkbox to 0.34, tags it false and disables the row while
        // keeping it clickable; the item alpha stays as last set. Fixed-all mode restores full
        // alpha and tags true. Otherwise fixed slots get full alpha, unfixed slots get 0.6 on the
        // row and 0.34 on the checkbox, and the tag mirrors isFixed.
        slotHolder.checkbox.setChecked(!data.isFixed)
        if (!isEnabled) {
            slotHolder.checkbox.setTag(false as Any?)
            PUgcSlotViewHolder.setAlphaIfChanged(slotHolder.checkbox, 0.34f)
            slotHolder.itemView.setClickable(true)
            slotHolder.itemView.setEnabled(false)
            // Returning here skips the trailing enable and tag steps, which would otherwise
            // overwrite the false tag.
            return
        } else if (fixed) {
            val view10 = slotHolder.itemView
            if (!view10.isEnabled) {
                view10.setEnabled(true)
            }
            PUgcSlotViewHolder.setAlphaIfChanged(slotHolder.itemView, 1.0f)
            PUgcSlotViewHolder.setAlphaIfChanged(slotHolder.checkbox, 1.0f)
            slotHolder.checkbox.setTag(true as Any?)
            return
        } else if (data.isFixed) {
            PUgcSlotViewHolder.setAlphaIfChanged(slotHolder.itemView, 1.0f)
            PUgcSlotViewHolder.setAlphaIfChanged(slotHolder.checkbox, 1.0f)
        } else {
            PUgcSlotViewHolder.setAlphaIfChanged(slotHolder.itemView, 0.6f)
            PUgcSlotViewHolder.setAlphaIfChanged(slotHolder.checkbox, 0.34f)
        }
        if (!slotHolder.itemView.isEnabled) {
            slotHolder.itemView.setEnabled(true)
        }
        slotHolder.checkbox.setTag(data.isFixed)
    }

    /**
     * A view inflated with attachToRoot false should have no parent. If it has one, the case is
     * reported and the view is detached from that parent, unless the
     * catch_onCreateViewHolder_crash setting is false. A failure while reading the setting keeps
     * the default of true.
     */
    override fun onCreateViewHolder(group: ViewGroup, i: Int): RecyclerView.ViewHolder {
        val inflate: View = ViewUtils5.inflate(ViewUtils5.from(group.getContext()), R.layout.eoq, group, false)
        val holder: PUgcSlotViewHolder = PUgcSlotViewHolder(inflate, coverCache, onToggle)
        try {
            if (holder.itemView != null) {
                holder.itemView.setTag(R.id.ec2, ViewTagHelper.find(group))
            }
        } catch (_: Throwable) {
        }
        holder.itemView.setTag(R.id.xrv, group.hashCode())
        try {
            if (holder.itemView.getParent() != null) {
                var catchCrash = true
                try {
                    SettingsManager.LIZLLL()
                    catchCrash = SettingsManager.LIZ("catch_onCreateViewHolder_crash", true)
                } catch (_: Exception) {
                }
                if (catchCrash) {
                    ErrorReporter22.report(StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ").append(PUgcSlotViewHolder::class.java.getName()).append(" parent ").append(group.javaClass.getName()).append(" viewType ").append(i).toString())
                    val parent = holder.itemView.getParent() as ViewGroup?
                    if (parent != null) {
                        ViewUtils5.detach(holder.itemView, parent)
                    }
                }
            }
        } catch (e: Exception) {
            ExceptionReporter2.report(e)
            ErrorReporter5.log(e)
        }
        ViewHolderCreateTracker.lastHolderName = PUgcSlotViewHolder::class.java.getName()
        return holder
    }

    /**
     * If no LifecycleOwner is on the chain, the view keeps its current controller and no cover
     * load starts. Otherwise a new controller is built around a SlotCoroutineProvider bound to
     * that owner's lifecycleScope, and the view's current controller is passed to the builder.
     */
    private fun loadRecordCover(holder: _0zo5, slotHolder: PUgcSlotViewHolder, data: PUgcSlotData, width: Int, height: Int) {
        // Walk the context wrappers up to the first lifecycle owner
        var context: Context? = holder.getContext()
        while (context != null) {
            if (context is LifecycleOwner) {
                // The key uses the same format as coverCache entries, e.g. "/v.mp4_1500", so two
                // slots with the same path and start time share a cached cover.
                val cacheKey = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(data.videoPath).append('_').append(data.startTime.toInt()))
                val lifecycleScope = context.lifecycleScope
                val builder = _0ziI.LIZJ()
                builder.LJII = SlotCoroutineProvider(lifecycleScope, slotHolder, cacheKey, data, width, height)
                builder.LJIILJJIL = holder.getController()
                holder.setController(builder.LIZ())
                break
            }
            context = if (context is ContextWrapper) context.baseContext else null
        }
    }

}
