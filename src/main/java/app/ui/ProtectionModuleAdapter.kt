/*
 * RecyclerView adapter for a row of protection badges. Each badge is bound with an icon, a label,
 * exposure tracking and a throttled click that passes its schema, possibly null, to clickCallback.
 * The holder reads isDark and clickCallback back through its adapter. onCreateViewHolder inflates
 * the item, tags it with its parent, and detaches any view that arrives already parented before
 * binding runs.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProtectionModuleContent
import com.ss.android.ugc.tiktok.lite.R
import kotlin.math.roundToInt

internal class ProtectionModuleAdapter(
    private val contents: List<ProtectionModuleContent>,
    private val clickCallback: (String?) -> Unit,
    private val isDark: Boolean,
) : PaoRecyclerViewAdapter<ProtectionModuleAdapter.ItemViewHolder9>() {

    override fun getItemCount(): Int {
        return contents.size
    }

    override fun onBindViewHolder(holder: ItemViewHolder9, position: Int) {
        // Position and count are passed on so bind can drop edge padding on the first and last
        // items.
        val content = ListProtector.get(contents, position)
        val itemCount = contents.size
        holder.bind(content, position, itemCount)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder9 {
        val inflater = ViewUtils.layoutInflater(parent.context)
        val view = ViewUtils.inflate(inflater, R.layout.at4, parent, false)
        val holder = ItemViewHolder9(this, view)
        try {
            // Tagging failures are ignored so that creation continues.
            holder.itemView.setTag(R.id.ec2, ViewHolderTags.parentTag(parent))
        } catch (e: Throwable) {
        }
        holder.itemView.setTag(R.id.xrv, parent.hashCode())
        // Detach the item view if it was inflated already attached to a parent
        try {
            if (holder.itemView.parent != null) {
                // Stays true if reading the setting throws, so detaching is the default.
                var catchCrash = true
                try {
                    SettingsManager.LIZLLL()
                    catchCrash = SettingsManager.LIZ("catch_onCreateViewHolder_crash", true)
                } catch (e: Exception) {
                }
                if (catchCrash) {
                    CrashLogger.log(
                        StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ")
                            .append(ItemViewHolder9::class.java.name).append(" parent ").append(parent.javaClass.name)
                            .append(" viewType ").append(viewType).toString()
                    )
                    // Removing the view from its old parent lets RecyclerView attach it, since a
                    // view cannot have two parents.
                    val oldParent = holder.itemView.parent as ViewGroup?
                    if (oldParent != null) {
                        ViewUtils.removeView(holder.itemView, oldParent)
                    }
                }
            }
        } catch (e: Exception) {
            // Errors here go to both reporters, and the holder is still returned.
            ExceptionMonitor.report(e)
            CrashReporter.report(e)
        }
        ViewHolderTracker.lastCreatedHolder = ItemViewHolder9::class.java.name
        return holder
    }

    class ItemViewHolder9(
        private val adapter: ProtectionModuleAdapter,
        view: View,
    ) : RecyclerView.ViewHolder(view) {

        /**
         * Gives bind access to the adapter's isDark and clickCallback.
         */
        val item: ProtectionModuleAdapter
            get() = adapter

        fun bind(content: ProtectionModuleContent, position: Int, size: Int) {
            // Bind icon
            content.icon?.let { icon ->
                val image = if (item.isDark) icon.iconDark else icon.icon
                // Dark themes take iconDark and others the default icon. Each URL is reported and
                // kept as is, so urls gets a mapped copy with the same entries, and a null list
                // stays null.
                image?.let { imgData ->
                    // Image reporting logic
                    imgData.urls = imgData.urls?.map { url ->
                        ImageSceneUtils.reportUrl(url, ImageScene.PDP_PURCHASE_PROTECTIONS_LOGO, null, null, false, false, null, null)
                        url
                    }
                }

                // Build Image Request
                ImageLoader.request(image).apply {
                    // The request is built whenever an icon object exists, even if the chosen
                    // variant is null.
                    targetView = itemView.findViewById(R.id.e81)
                }.submit()
            }

            // Bind text
            content.text?.let { text ->
                itemView.findViewById<TuxTextView>(R.id.e82).apply {
                    bindText(text, "user_rights", null)

                    // Labels of up to 16 characters wrap their content with a 65dp floor. Longer
                    // ones get a fixed 95dp, because setWidth sets both the minimum and the
                    // maximum width.
                    if (this.text.length <= 16) {
                        minWidth = DpConverter.dp(65).roundToInt()
                        ViewUtils.setLayoutParams(this, layoutParams.apply { this.width = -2 })
                    } else {
                        setWidth(DpConverter.dp(95).roundToInt())
                    }
                }
            }

            // Padding handling
            when (position) {
                // The when takes the first match, so a single item (size 1) loses only its left
                // padding.
                0 -> PaddingUtils.setPaddingLeft(0, itemView)
                size - 1 -> PaddingUtils.setPaddingRight(0, itemView)
            }

            // Event binding
            itemView.bind(
                ExposureListener3(),
                { content },
                { content }
            )

            // Click handling
            ViewUtils.setThrottledClick(
                { item.clickCallback(content.schema) },
                itemView
            )
        }
    }

}
