/*
 * Shows a list of option rows in a RecyclerView, one layout per option subclass, and passes
 * checkbox changes to onOptionChanged. getItemViewType and onCreateViewHolder share the codes 0 to
 * 4, so a new subclass needs a code in both. Binding copies each option's enabled flag into the
 * row's selected and checked state, then attaches listeners built from the holder and the option.
 * Creation tags the row view, detaches it from any parent it already has, and stores the holder
 * class name in CrashContext.
 */
package app.ui

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.tiktok.lite.R

/**
 * Adapter that keeps reference to items list
 */
class ListAdapterHolder(
    items: List<BaseOption2>,
    onOptionChanged: MultiSkuBottomAction
) : RecyclerAdapter<RecyclerView.ViewHolder>() {

    override fun getItemCount() = items.size

    var items: List<BaseOption2> = items

    val onOptionChanged: (FlagOption) -> Unit = onOptionChanged

    /**
     * The when has no else branch, so every subclass of BaseOption2 must be listed here; items are
     * read through ListProtector.get rather than by plain indexing.
     */
    override fun getItemViewType(position: Int): Int {
        return when (ListProtector.get(items, position)) {
            is DefaultOption -> 0
            is FlagOptionC -> 1
            is FlagOptionA -> 2
            is FlagOptionD -> 3
            is FlagOptionB -> 4
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val option = ListProtector.get(items, position)

        when (holder) {
            is PlaceholderViewHolder18 -> {
                // Nothing to bind
            }

            is ItemViewHolder32 -> {
                // This cast relies on ItemViewHolder32 being created only for view type 1, which
                // is FlagOptionC.
                val optionC = option as FlagOptionC

                holder.itemView.isSelected = optionC.enabled

                // Clearing the listener before setting isChecked keeps a recycled row from running
                // the listener tied to its previous option.
                setCheckListener(holder.binding.checkBox, null)
                holder.binding.checkBox.isChecked = optionC.enabled

                // The new listener captures this holder and this option, so later check changes
                // update this option.
                setCheckListener(holder.binding.checkBox, OnboardingCheckListener3(holder, optionC))

                setClickListener(
                    OnboardingClickListener5(holder),
                    holder.itemView
                )
            }

            is ItemViewHolder33 -> {
                val optionD = option as FlagOptionD

                holder.itemView.isSelected = optionD.enabled

                setCheckListener(holder.binding.checkBox, null)
                holder.binding.checkBox.isChecked = optionD.enabled

                setCheckListener(holder.binding.checkBox, CheckChangeListener4(holder, optionD))

                // The icon and image are loaded again on every bind, each by asset group and file
                // name.
                ImageLoader9.load(holder.binding.icon, "tiktok_live_pcs_onboarding_2", "ttlive_pcs_onboarding_ic_form.png")
                ImageLoader9.load(holder.binding.image, "tiktok_live_pcs_onboarding_2", "ttlive_pcs_onboarding_form.png")

                setClickListener(
                    CheckToggleListener4(holder),
                    holder.itemView
                )
            }

            is ItemViewHolder31 -> {
                val optionB = option as FlagOptionB

                holder.itemView.isSelected = optionB.enabled

                setCheckListener(holder.binding.checkBox, null)
                holder.binding.checkBox.isChecked = optionB.enabled

                setCheckListener(holder.binding.checkBox, CheckChangeListener(holder, optionB))

                ImageLoader9.load(holder.binding.image, "tiktok_live_pcs_onboarding_2", "ttlive_pcs_onboarding_img_course.png")

                setClickListener(
                    CheckToggleListener2(holder),
                    holder.itemView
                )
            }

            is ItemViewHolder30 -> {
                // The row starts with 12dp padding, no bottom padding and a 2dp bottom margin,
                // which is the spacing OnboardingCheckListener applies when the option is
                // unchecked.
                val optionA = option as FlagOptionA

                holder.itemView.isSelected = optionA.enabled

                DimensionUtils2.toPixel(DpConverter2.convert(12)).let { padding ->
                    holder.binding.container.setPadding(padding, padding, padding,
                        DimensionUtils2.toPixel(DpConverter2.convert(0)))
                }

                holder.binding.container.apply {
                    (layoutParams as ViewGroup.MarginLayoutParams).let { lp ->
                        lp.bottomMargin = DimensionUtils2.toPixel(DpConverter2.convert(2))
                        applyLayoutParams(this, lp)
                    }
                }

                setCheckListener(holder.binding.checkBox, null)
                holder.binding.checkBox.isChecked = optionA.enabled

                setCheckListener(holder.binding.checkBox, OnboardingCheckListener(holder, optionA))

                ImageLoader9.load(holder.binding.icon, "tiktok_live_pcs_onboarding_2", "ttlive_pcs_onboarding_ic_booking.png")
                ImageLoader9.load(holder.binding.image, "tiktok_live_pcs_onboarding_2", "ttlive_pcs_onboarding_booking.png")

                setClickListener(
                    CheckToggleListener(holder),
                    holder.itemView
                )
            }
        }
    }

    /**
     * Each code from getItemViewType maps to one layout and one holder. The four item holders
     * receive onOptionChanged and the placeholder does not. Any unknown code throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = layoutInflater(parent.context)
        val holder = when (viewType) {
            0 -> {
                val binding = BindingInflater.inflate(inflater, R.layout.gsl, parent, false, null) as PlaceholderBinding
                PlaceholderViewHolder18(binding)
            }

            1 -> {
                val binding = BindingInflater.inflate(inflater, R.layout.gsj, parent, false, null) as ItemBinding32
                ItemViewHolder32(binding, onOptionChanged)
            }

            2 -> {
                val binding = BindingInflater.inflate(inflater, R.layout.gsh, parent, false, null) as ItemBinding30
                ItemViewHolder30(binding, onOptionChanged)
            }

            3 -> {
                val binding = BindingInflater.inflate(inflater, R.layout.gsk, parent, false, null) as ItemBinding33
                ItemViewHolder33(binding, onOptionChanged)
            }

            4 -> {
                val binding = BindingInflater.inflate(inflater, R.layout.gsi, parent, false, null) as ItemBinding31
                ItemViewHolder31(binding, onOptionChanged)
            }

            else -> throw IllegalArgumentException("Invalid view type")
        }

        // A failure while resolving the ec2 tag is swallowed so that creation still goes on.
        try {
            holder.itemView.setTag(R.id.ec2, ViewTagHelper.resolve(parent))
        } catch (e: Throwable) {
            // Ignore
        }

        holder.itemView.setTag(R.id.xrv, parent.hashCode())

        try {
            // RecyclerView rejects a new holder whose itemView already has a parent, so such a
            // view is logged and detached from that parent.
            if (holder.itemView.parent != null) {
                // Logging and detaching happen unless the catch_onCreateViewHolder_crash setting
                // is false; it defaults to true, and it stays true when reading the setting
                // throws.
                var shouldLog = true
                try {
                    SettingsManager.LIZLLL()
                    shouldLog = SettingsManager.LIZ("catch_onCreateViewHolder_crash", true)
                } catch (e: Exception) {
                    // Keep default true
                }

                if (shouldLog) {
                    ErrorReporter22.logError(
                        "onCreateViewHolder getParent() != null crash hook, holder " +
                                "${holder.javaClass.name} parent ${parent.javaClass.name} " +
                                "viewType $viewType"
                    )

                    (holder.itemView.parent as ViewGroup?)?.let { parentView ->
                        removeFromParent(holder.itemView, parentView)
                    }
                }
            }
        } catch (e: Exception) {
            // Any exception here goes to both reporters, and the holder is still returned.
            ExceptionReporter2.report(e)
            ErrorReporter5.report(e)
        }

        // This is set last, so it names the holder that is about to be returned.
        CrashContext.holderClassName = holder.javaClass.name

        return holder
    }
}
