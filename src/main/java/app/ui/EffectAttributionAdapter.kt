/*
 * Fills one row per EffectAttribution: the title shows the name, the middle text comes from
 * EffectAttributionFormatter, the last text shows the license, and each row gets its own
 * long-press listener. Creating a row inflates the layout, hands the filter to the holder and tags
 * the item view. If the new view still has a parent, it is logged and detached unless a setting
 * turns that off.
 */
package app.ui

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.sticker.model.EffectAttribution
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS371S0200000_12

class EffectAttributionAdapter(
  val attributions: List<EffectAttribution>,
  filterFunction: AwS371S0200000_12
) : RecyclerAdapter() {
  /**
   * Held only so onCreateViewHolder can hand it to each new holder; binding never calls it.
   */
  val filter: Function1<EffectAttribution, Boolean> = filterFunction

  override fun getItemCount(): Int {
    return attributions.size
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
    var viewHolder = holder as EffectAttributionViewHolder
    var effectAttr = ListProtector.get(attributions, i)
    val titleText = SpannableTextBuilder()
    // A null name or license becomes an empty string, so a row never shows text left over from an
    // earlier bind.
    titleText.builder.append(effectAttr.getName() ?: "")
    viewHolder.titleView.setText(titleText.builder)
    viewHolder.attributionView
        .setText(
            app.ui.EffectAttributionFormatter.formatAttribution(
                effectAttr, viewHolder.itemView.getContext()
            )
        )
    val licenseText = SpannableTextBuilder()
    licenseText.builder.append(effectAttr.getLicense() ?: "")
    viewHolder.nameView.setText(licenseText.builder)

    // A new listener is set on every bind and replaces the last one, so a recycled row acts on the
    // attribution bound to it now.
    viewHolder.itemView.setOnLongClickListener(LongClickListener3(viewHolder, effectAttr, 3))
  }

  override fun onCreateViewHolder(group: ViewGroup, i: Int): RecyclerView.ViewHolder {
    var holder =
        EffectAttributionViewHolder(
            ViewUtils5.inflate(ViewUtils5.getLayoutInflater(group.context), R.layout.fbz, group, false), filter
        )
    try {
      // A failure while building this tag is swallowed, so the holder is still created.
      holder.itemView.setTag(R.id.ec2, ViewTagHelper.tagFor(group))
    } catch (_: Throwable) {}
    holder.itemView.setTag(R.id.xrv, group.hashCode())

    // An item view that is still attached to a parent would crash the RecyclerView, so detach it first.
    try {
      if (holder.itemView.getParent() != null) {
        // Stays true when the settings lookup throws, so detaching is on unless the setting is
        // explicitly false.
        var crashHookSwitch = true
        try {
          SettingsManager.getInstance()
          crashHookSwitch = SettingsManager.getBooleanValue("catch_onCreateViewHolder_crash", true)
        } catch (e: Exception) {}
        if (crashHookSwitch) {
          // For example "onCreateViewHolder getParent() != null crash hook, holder
          // app.ui.EffectAttributionViewHolder parent <group class> viewType 0".
          ErrorReporter22.logMessage(
              StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ")
                  .append(EffectAttributionViewHolder::class.java.getName())
                  .append(" parent ")
                  .append(group.javaClass.getName())
                  .append(" viewType ")
                  .append(i)
                  .toString()
          )
          (holder.itemView.getParent() as? ViewGroup)?.let {
            ViewUtils5.removeView(holder.itemView, it)
          }
        }
      }
    } catch (e: Exception) {
      // Errors while checking or detaching go to both reporters, and the holder is still returned.
      ExceptionReporter2.report(e)
      ErrorReporter5.reportException(e)
    }
    // Set on every path, including after a reported exception.
    CrashContext.lastHolderName = EffectAttributionViewHolder::class.java.getName()
    return holder
  }
}
