/*
 * Adapts a list of items of type T for a RecyclerView, adding one extra slot before and one after
 * the items. Each adapter position goes through the view type registry: the first registered entry
 * whose matcher accepts the position supplies the type id and the holder creator. getItemViewType
 * caches that creator under the type id, and onCreateViewHolder later looks it up there. Binding
 * turns the item from getItemAt into a status and progress through binder.resolveState. Payload
 * binds either toggle the selected state or rebind part of the holder with a newer item.
 */
package app.ui

import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.tiktok.lite.R
import kotlin.math.min

/**
 * Base adapter for sticker lists: registers view type-to-holder factories
 * and binds items to their holders.
 */
abstract class BaseEffectAdapter4<T>(
    val binder: EffectDataSource<T>,
    val configure: StickerListViewConfigure?,
) : RecyclerAdapter() {

  /**
   * Declared before viewTypeRegistry so that it is already initialized when registration runs
   * inside the constructor. Subclasses replace the whole list rather than editing it in place.
   */
  var items = mutableListOf<T>()
  /**
   * registerHolderFactories runs during base-class construction, before subclass constructor
   * properties are assigned. Factories must therefore read those properties only inside their
   * matcher and creator lambdas, which run later from getItemViewType and onCreateViewHolder.
   */
  val viewTypeRegistry =  ViewTypeRegistry<T, BaseViewHolder13<T>>().apply {
    this@BaseEffectAdapter4.registerHolderFactories(this)
  }

  /**
   * Passed unchanged to every full bind.
   */
  var payloadFlags: Int = 0

  var cachedItem: T? = null

  open fun registerHolderFactories(registry: ViewTypeRegistry<T, BaseViewHolder13<T>>) {
    with(registry) {
      // Entries are tried in registration order and receive adapter positions. Registering these
      // two first means the edge slots never reach the item factories that subclasses add later.
      addHolderFactory(matcher = { it == 0 }, creator = { createLeadingHolder(it) })
      addHolderFactory(matcher = { isEdgePosition(it) }, creator = { createTrailingHolder(it) })
    }
  }

  // One extra slot before and one after the items
  final override fun getItemCount() = items.size + 2

  abstract fun configureHolder(holder: BaseViewHolder13<T>)

  open fun itemKey(item: T) = binder.keyOf(item)

  /**
   * Adapter position p maps to index p - 1, clamped to the list. For example, with 3 items the
   * count is 5: position 2 gives index 1, position 0 clamps to index 0, and the trailing position
   * 4 gives min(3, 2) = 2. Positions of 5 or more give null, and so does any position when the
   * list is empty.
   */
  open fun getItemAt(position: Int): T? {
    if (position >= itemCount) return null
    return if (items.isEmpty()) null
    else  ListProtector.get(items, min(position - 1, items.size - 1).let { if (it >= 0) it else 0 })
  }

  open fun isEdgePosition(position: Int) = position == 0 || position == itemCount - 1

  open fun createLeadingHolder(parent: ViewGroup): BaseViewHolder13<T> {
    configure?.leadingViewFactory?.let { return BaseViewHolder13(it(parent)) }
    return PlaceholderHolder89(10, parent)
  }

  open fun createTrailingHolder(parent: ViewGroup): BaseViewHolder13<T> {
    configure?.trailingViewFactory?.let { return BaseViewHolder13(it(parent)) }
    return PlaceholderHolder89(5, parent)
  }

  open fun onBindViewHolder(holder: BaseViewHolder13<T>, position: Int) {
    // Nothing is bound when no item resolves, for example when the list is empty.
    val item = getItemAt(position) ?: return
    val (effectStatus, progress) = binder.resolveState(item, true)
    holder.bind(item, effectStatus, progress, position, payloadFlags)
  }

  open fun onBindViewHolder(holder: BaseViewHolder13<T>, position: Int, payloads: MutableList<Any>) {
    if (payloads.isEmpty()) super.onBindViewHolder(holder, position, payloads)
    else with(CollectionHelpers.firstItem(payloads)) {
      if (this is Boolean) holder.onSelectedChanged(this)
      else {
        val (effectStatus, progress) = binder.resolveState(this as T, true)
        holder.data = this
        holder.bindPayload(holder.position, effectStatus, progress, this)
      }
    }
  }

  final override fun getItemViewType(position: Int): Int {
    // A position that no matcher accepts fails here with IllegalArgumentException.
    val entry = requireNotNull(viewTypeRegistry.entries.firstOrNull { it.matcher(position) }) {
      "no factory is registered for this item type"
    }
    val creator = entry.creator
    val typeId = entry.typeId
    // The creator is stored the first time its type id is seen, so onCreateViewHolder can create
    // holders only for types that getItemViewType has already returned.
    if (viewTypeRegistry.creators.get(typeId) == null)  {
      viewTypeRegistry.creators.put(typeId, creator)
    }
    return typeId
  }

  override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
    super.onAttachedToRecyclerView(recyclerView)
    if (configure?.disableSpanConfig == true) return
    val layoutManager = recyclerView.layoutManager
    if (layoutManager is GridLayoutManager) {
      layoutManager.spanSizeLookup = SpanLookupCallback(this, layoutManager, 1)
    }
  }

  final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    val indexOfKey = viewTypeRegistry.creators.indexOfKey(viewType)
    require(indexOfKey >= 0) { "no factory for viewType $viewType is registered" }
    val holder = viewTypeRegistry.creators.get(viewType).invoke(parent)
    // The subclass applies its holder config before any tags are set.
    configureHolder(holder)

    try {
      // Any failure while tagging with the parent's tag is ignored, so holder creation continues.
      holder.itemView?.setTag(R.id.ec2, ViewTagHelper.tagFor(parent))
    } catch (t: Throwable) {
    }

    holder.itemView.setTag(R.id.xrv, parent.hashCode())

    // A view that still has a parent cannot be attached again; detach it first
    try {
      if (holder.itemView.parent != null) {
        var enable = true
        try {
          // If reading the setting throws, enable keeps its default of true.
          SettingsManager.LIZLLL()
          enable = SettingsManager.LIZ("catch_onCreateViewHolder_crash", true)
        } catch (exp: Exception) {
          // ignore
        }
        if (enable) {
          ErrorReporter22.reportWarning("onCreateViewHolder getParent() != null crash hook" +
                  ", holder " + holder.javaClass.name +
                  " parent " + parent.javaClass.name +
                  " viewType " + viewType)
          val parentVg = holder.itemView.parent as ViewGroup?
          if (parentVg != null) {
            ViewParentHelper.removeFromParent(holder.itemView, parentVg)
          }
        }
      }
    } catch (exp: Exception) {
      // Any failure while detaching is reported to both reporters and is not rethrown.
      ExceptionReporter2.report(exp)
      ErrorReporter5.report(exp)
    }
    // Records the class name of the most recently created holder.
    CrashContext.holderClassName = holder.javaClass.name

    return holder
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
    onBindViewHolder(holder as BaseViewHolder13<T>, position, payloads)
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    onBindViewHolder(holder as BaseViewHolder13<T>, position)
  }
}
