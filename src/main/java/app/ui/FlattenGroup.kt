/*
 * Builds and binds a tree of child components from MynaElement lists. Children for which
 * canUseHardwareRendering() is true are flattened and add no Android view of their own. Binding
 * through onElementBound and onDataChanged creates or diffs children: addElements and setChildren
 * when leaf flattening is on, updateChildren and reuseChildren otherwise. It then applies data to
 * each child and resolves for-loop data where a child has a forConfig. Afterwards a non-flattened
 * group places its descendants' views into its own ViewGroup through markDirty or flattenInto;
 * needsLayout, viewCount and flatViewCount are shared across the tree and checked by assertions.
 * layoutChildren passes accumulated offsets down, and onTouchEvent hit-tests flattened children by
 * mapping their layout positions to screen coordinates.
 */
package app.ui

import android.os.Build
import android.view.MotionEvent
import android.view.ViewGroup
import com.tiktok.myna.render.render.MynaElement

/**
 * Base for components that hold child components.
 *
 * Children that can be flattened do not add their own Android view to this group.
 * Instead, the views of their non-flattened descendants are added to the nearest
 * ancestor that is not flattened.
 */
abstract class FlattenGroup<VTYPE : ViewGroup>(context: TemplateSession) : MynaView<VTYPE>(context) {

    /**
     * Read once, on first use, by shouldTrackFlatten; NONE mode means access from several threads
     * is not synchronized.
     */
    val debugLazy = lazy(LazyThreadSafetyMode.NONE) { context.config.trackChildChanges }
    /**
     * Direct child components in order; addChild and insertChild put each child here and in the
     * layout node at the same index, so index i matches the layout node's child i.
     */
    val children: MutableList<MynaView<*>> = ArrayList()
    /**
     * Element list from the last build or update; setChildren and updateChildren compare it by
     * equality to skip diffing, and use it as the old list when they do diff.
     */
    var previousElements: List<MynaElement>? = null

    // --- Flatten bookkeeping ---
    var addedChildCount = 0  // direct children that are not flattened
    /**
     * addedChildCount + flattenedChildCount should equal children.size; onDataChanged asserts this
     * after binding, and removeAllChildren resets both to 0.
     */
    var flattenedChildCount = 0  // direct children that are flattened
    /**
     * Only addChildView increments it; on a non-flattened group it should equal both
     * getGroup().childCount and flatViewCount after binding, as asserted in onDataChanged.
     */
    var viewCount = 0  // Android views added to this group through addChildView
    /**
     * Recomputed during binding: each non-flattened child counts 1 and each flattened child group
     * adds its own flatViewCount. Example: a direct view, a flattened group contributing 2, and a
     * flattened leaf that is not a group give 1 + 2 + 0 = 3.
     */
    var flatViewCount = 0  // non-flattened views in this subtree

    /**
     * Offset of this group inside the nearest non-flattened ancestor; layoutChildren updates it
     * only while this group is flattened, otherwise it keeps its last value, initially 0.
     */
    var offsetX = 0
    var offsetY = 0

    /**
     * Set by markNeedsLayout when a non-flattened child is created below this group; cleared by
     * markDirty, by flattenInto and after the placement pass in binding.
     */
    var needsLayout = false

    /**
     * Constant true, so the layout-node steps in insertChild, addChild and layoutChildren always
     * run.
     */
    val useLayoutNode = true

    /**
     * Children are built here only when the context is destroyed or lazy child adding is off;
     * otherwise this method builds nothing.
     */
    override fun onElementBound(element: MynaElement?) {
        element?.also { el ->
            val list = el.elements ?: return@also
            // A null or empty element list leaves the group without children.
            if (list.isEmpty()) return@also
            val ctx = this.context
            if (ctx.destroyed || !ctx.config.enableLazyAddChildren) {
                if (ctx.config.enableLeafFlatten) {
                    // flatViewCount is reset because addElements only adds to it when includeViews
                    // is true.
                    flatViewCount = 0
                    addElements(list, true)
                    // Only a non-flattened group that got a non-flattened descendant places views:
                    // each child's markDirty appends its own view or forwards the call to its
                    // children, in tree order, through addChildView.
                    if (!canUseHardwareRendering() && needsLayout) {
                        // Non-flattened group: add the views of flattened descendants to this group
                        val s = System.currentTimeMillis()
                        for (i in 0 until children.size) children[i].markDirty(this)
                        needsLayout = false
                        // Milliseconds spent on the placement pass are added to flattenTimeMs.
                        context.monitor.stats.flattenTimeMs += (System.currentTimeMillis() - s)
                    }
                } else {
                    // Without leaf flattening, updateChildren creates or rebinds children; isDiff
                    // false lets an unchanged element list be rebound without a diff.
                    updateChildren(list, false)
                }
            }
        }
    }

    // ==================== BIND ====================

    override fun onDataChanged(map: Map<String, Any>) {
        // With no element or no child elements, the method returns and existing children are left
        // as they are.
        val el = this.element ?: return
        var elements = el.elements
        if (elements.isNullOrEmpty()) return
        val ctx = this.context
        val config = ctx.config

        if (config.enableLeafFlatten) {
            flatViewCount = 0
            // Taken before children change: whether this non-flattened group already had Android
            // children decides below between a plain append pass and flattenInto, which reconciles
            // views in place.
            val hadAndroidChildren = !canUseHardwareRendering() && (getView() as ViewGroup).childCount > 0
            var finalChildren = elements
            // Hidden children are filtered out when this is forced, or when it is enabled and the
            // context is not attached.
            val filterEnabled = config.forceEnableFilterDisplayNone || (config.enableFilterDisplayNone && !ctx.isAttached)
            // Expansion or filtering runs only if the element reports for, or if/display children
            // with filtering on; otherwise the cheaper branch below only rebinds existing
            // children.
            if (el.childrenHasFor || (filterEnabled && el.childrenHasIfOrDisplay)) {
                if (el.childrenHasFor) {
                    // elements keeps the expanded list, so its size can be compared with the
                    // filtered list when isDiff is computed.
                    elements = ForBindingHelper.expandFor(elements, ctx, map, false)
                    finalChildren = elements
                }
                if (filterEnabled && el.childrenHasIfOrDisplay) {
                    // when has key-for param, should expand key-for before filter display none
                    finalChildren = filterByCondition(finalChildren, map)
                }
                // isDiff is true when for was expanded or filtering dropped elements, which makes
                // setChildren diff even if the list equals previousElements. Example: 5 expanded
                // items with 3 kept gives true.
                setChildren(finalChildren, el.childrenHasFor || (elements.size != finalChildren.size))
                // 绑定数据
                val ifAttachData = IfAttachData(0)
                for (i in 0 until children.size) {
                    val child = children[i]
                    // 取出对应的for config对应的data
                    val childEl = child.element
                    // A child with a forConfig is bound with its item-specific data instead of the
                    // parent map.
                    val forConfig = childEl?.bindInfo?.forConfig
                    var forData = map

                    if (childEl != null && forConfig != null) {
                        val forConfigValue = childEl.forConfigValue
                        val resolvedMap = forConfigValue?.resolvedMap
                        // A map cached in forConfigValue.resolvedMap by filterByCondition is
                        // reused; only when it is missing or empty is the for data resolved here.
                        if (forConfigValue != null && resolvedMap != null && resolvedMap.isNotEmpty()) {
                            forData = resolvedMap
                        } else {
                            forData = ForBindingHelper.resolveForConfig(forData, forConfig, forConfigValue)
                        }
                    }
                    child.applyBindData(forData, ifAttachData)
                    // flatViewCount is rebuilt while binding: a non-flattened child counts 1 and a
                    // flattened child group adds its own count.
                    if (!child.canUseHardwareRendering()) {
                        flatViewCount++
                    } else if (child is FlattenGroup<*>) {
                        flatViewCount += child.flatViewCount
                    }
                }
            } else {
                // 性能优化：当前没有 forConfig 且当前没有filter时，不会调用filterByCondition
                if (getChildCount() == 0) {
                    // On this path children are created only when none exist; existing children
                    // are rebound with the same map, without a diff.
                    setChildren(finalChildren, false)
                }
                // 绑定数据
                val ifAttachData = IfAttachData(0)
                for (i in 0 until children.size) {
                    val child = children[i]
                    child.applyBindData(map, ifAttachData)
                    if (!child.canUseHardwareRendering()) {
                        flatViewCount++
                    } else if (child is FlattenGroup<*>) {
                        flatViewCount += child.flatViewCount
                    }
                }
            }
            // True when there were no Android children before binding, so all views can be
            // appended in order; otherwise flattenInto keeps views already at the right index.
            val isDiff = !hadAndroidChildren
            // A flattened group's views are placed by its non-flattened ancestor.
            if (!canUseHardwareRendering() && needsLayout) {
                val s = System.currentTimeMillis()
                if (isDiff) {
                    // No Android children yet: add all non-flattened descendants in order
                    for (i in 0 until children.size) children[i].markDirty(this)
                    needsLayout = false
                } else {
                    // flattenInto starts at index 0 and inserts only views that are not already at
                    // their expected position.
                    flattenInto(0, this)
                }
                context.monitor.stats.flattenTimeMs += (System.currentTimeMillis() - s)
            }
            // These checks only report through AnimationLogger; they change no state.
            if (children.size != addedChildCount + flattenedChildCount) {
                AnimationLogger.assertWith(
                    null,
                    { "hasChild:${this.context.config.debugName}:${this.context.getTemplateName()},addedChild:${addedChildCount},flattenedChild:${flattenedChildCount}" },
                    emptyMap()
                )
            }
            if (!canUseHardwareRendering()) {
                // For a non-flattened group, the views added through addChildView, the Android
                // child count and the counted descendant views must all agree.
                if (viewCount != getGroup().childCount || flatViewCount != viewCount) {
                    AnimationLogger.assertWith(
                        null,
                        { "showChild:${this.context.config.debugName}:${this.context.getTemplateName()},viewCount:${viewCount},flatCount:${flatViewCount},-${getGroup().childCount}" },
                        emptyMap()
                    )
                }
                // In debug mode order is also checked: the i-th non-flattened descendant in tree
                // order must be the i-th Android child, otherwise an IllegalArgumentException is
                // thrown.
                if (AnimationLogger.isDebugMode()) {
                    val notFlattenChildren = ArrayList<MynaView<*>>()
                    this.collectFlatViews(notFlattenChildren)
                    if (notFlattenChildren.size != getGroup().childCount) {
                        throw IllegalArgumentException(
                            "notFlattenChildCount != androidChildCount:${this.context.config.debugName}:${this.context.getTemplateName()}" +
                                    ",notCount:${notFlattenChildren.size},childCount:${getGroup().childCount}"
                        )
                    }
                    for (i in 0 until notFlattenChildren.size) {
                        val child = notFlattenChildren[i]
                        if (child.getView() != getGroup().getChildAt(i)) {
                            throw IllegalArgumentException(
                                "notFlattenView != androidChildView:${this.context.config.debugName}:${this.context.getTemplateName()},childIndex:${i}"
                            )
                        }
                    }
                }
            }
        } else {
            // Non-flatten path: the same for and filter steps run, but updateChildren reconciles
            // the children and each child keeps its own Android view in this group.
            val filterEnabled = config.forceEnableFilterDisplayNone || (config.enableFilterDisplayNone && !ctx.isAttached)
            var finalChildren = elements
            if (el.childrenHasFor || (filterEnabled && el.childrenHasIfOrDisplay)) {
                if (el.childrenHasFor) {
                    elements = ForBindingHelper.expandFor(elements, ctx, map, false)
                    finalChildren = elements
                }
                if (filterEnabled && el.childrenHasIfOrDisplay) {
                    finalChildren = filterByCondition(finalChildren, map)
                }
                // isDiff is forced when for was expanded or filtering dropped elements, as in the
                // flatten path.
                updateChildren(finalChildren, el.childrenHasFor || finalChildren.size != elements.size)
                val ifAttachData = IfAttachData(0)
                for (i in 0 until children.size) {
                    val child = children[i]
                    // 取出对应的for config对应的data
                    val childEl = child.element
                    val forConfig = childEl?.bindInfo?.forConfig
                    var forData = map

                    if (childEl != null && forConfig != null) {
                        val forConfigValue = childEl.forConfigValue
                        val resolvedMap = forConfigValue?.resolvedMap
                        // A resolved map cached by filterByCondition is reused; otherwise the for
                        // data is resolved from the parent map.
                        if (forConfigValue != null && resolvedMap != null && resolvedMap.isNotEmpty()) {
                            forData = resolvedMap
                        } else {
                            forData = ForBindingHelper.resolveForConfig(forData, forConfig, forConfigValue)
                        }
                    }
                    child.applyBindData(forData, ifAttachData)
                }
            } else {
                val group = getGroup()
                // When the child list and the Android children have drifted apart and the fix flag
                // is on, everything is cleared so the next step rebuilds from scratch.
                if (children.size != group.childCount && config.fixForceFilterDisplayNone) {
                    AnimationLogger.assertWith(null, {
                        "size:${children.size},count:${getGroup().childCount}"
                    }, emptyMap())
                    // to reset children
                    removeAllChildren(group)
                }
                // 性能优化：当前没有 forConfig 且当前没有filter时，不会调用filterByCondition
                if (children.isEmpty()) {
                    // Children are created only when none exist; otherwise they are rebound
                    // without diffing.
                    updateChildren(finalChildren, false)
                }
                val ifAttachData = IfAttachData(0)
                for (i in 0 until children.size) {
                    children[i].applyBindData(map, ifAttachData)
                }
            }
        }
    }

    // ==================== TOUCH ====================

    final override fun onTouchEvent(event: MotionEvent?) {
        // A null event is ignored entirely, including the call to super.
        if (event != null) {
            // Every child receives the event; only down and pointer-down events are hit-tested, so
            // moves, ups and cancels reach all children whatever their position.
            for (i in 0 until getChildCount()) {
                getChild(i)?.also { child ->
                    when (event.action and MotionEvent.ACTION_MASK) {
                        MotionEvent.ACTION_DOWN, MotionEvent.ACTION_POINTER_DOWN -> {
                            // On a down event, a non-flattened child is skipped if its view cannot
                            // receive touch, and a flattened child is skipped if it is hidden.
                            if ((if (!child.canUseHardwareRendering()) !ActionDispatcher.canReceiveTouch(child.getView()) else child.isHidden())) {
                                return@also
                            }
                            val index = event.actionIndex
                            // On API 29 and higher the raw position of the pointer that went down
                            // is used; older versions read the raw position of the first pointer
                            // only.
                            val rawX = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                event.getRawX(index)
                            } else {
                                event.rawX
                            }
                            val rawY = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                event.getRawY(index)
                            } else {
                                event.rawY
                            }
                            // A flattened child has no view to test, so its screen origin is
                            // computed: start from its layout position, apply its matrix if it is
                            // not identity, then climb through cutSameHelper parents, applying
                            // each flattened parent's matrix and adding its layout offset, until a
                            // non-flattened ancestor adds its on-screen location.
                            if (child.canUseHardwareRendering()) {
                                // A flattened child that is not attached takes no down events.
                                if (!child.isAttached) {
                                    return@also
                                }
                                // Reuses a float array held by the context config instead of
                                // allocating one per event; index 0 holds x and index 1 holds y.
                                val allocateFloats = child.context.config.lazyImageCache.value
                                allocateFloats[0] = child.layoutNode.layoutX
                                allocateFloats[1] = child.layoutNode.layoutY
                                if (!child.hasIdentityMatrix()) {
                                    child.getMatrixValue().mapPoints(allocateFloats)
                                }
                                var next = child.cutSameHelper
                                our@ while (next != null) {
                                    if (next.canUseHardwareRendering()) {
                                        if (!next.hasIdentityMatrix()) {
                                            next.getMatrixValue().mapPoints(allocateFloats)
                                        }
                                        allocateFloats[0] += next.layoutNode.layoutX
                                        allocateFloats[1] += next.layoutNode.layoutY
                                        next = next.cutSameHelper
                                    } else {
                                        val allocate = child.context.config.lazyTextMeasure.value
                                        // The config's int array receives the on-screen location
                                        // of the first non-flattened ancestor, and the walk ends
                                        // there.
                                        next.getView().getLocationOnScreen(allocate)
                                        allocateFloats[0] += allocate[0].toFloatOrDefault(0f)
                                        allocateFloats[1] += allocate[1].toFloatOrDefault(0f)
                                        break@our
                                    }
                                }
                                // Check if event falls within the child's rendered position
                                val childRawX = allocateFloats[0]
                                val childRawY = allocateFloats[1]
                                // The point must fall inside the child's layout width and height
                                // from the computed origin. Example: origin (100,200) and size
                                // 50x40 accept (120,230) and reject (160,230).
                                if (!(rawX >= childRawX && rawY > childRawY &&
                                            rawX <= childRawX + child.getLayoutWidthPx() &&
                                            rawY <= childRawY + child.getLayoutHeightPx())
                                ) {
                                    return@also
                                }
                            } else {
                                // A non-flattened child is tested against its own view's on-screen
                                // bounds.
                                if (!ActionDispatcher.isPointInView(
                                        rawX,
                                        rawY,
                                        child.getView()
                                    )
                                ) {
                                    return@also
                                }
                            }
                        }
                    }
                    // Reached by every child that passes the down checks, and by every child for
                    // all other actions.
                    child.onTouchEvent(event)
                }
            }
            // Children handle the event first, then this view itself.
            super.onTouchEvent(event)
        }
    }

    /**
     * Depth-first search: this view first, then each child's subtree in order; the first match is
     * returned.
     */
    final override fun findMatchingView(animationId: String): MynaView<*>? {
        return super.findMatchingView(animationId) ?: run {
            for (i in 0 until children.size) {
                val result = children[i].findMatchingView(animationId)
                if (result != null) {
                    return result
                }
            }
            null
        }
    }

    final override fun layoutChildren(l: Int, t: Int, r: Int, b: Int) {
        super.layoutChildren(l, t, r, b)
        // A group with display none does not lay out its children.
        if (this.isDisplayNone()) return
        if (useLayoutNode) {
            // offsetX/Y = accumulated offset of this group inside the nearest non-flattened ancestor.
            if (canUseHardwareRendering()) {
                val parent = cutSameHelper
                offsetX = (parent?.offsetX ?: 0) + l
                offsetY = (parent?.offsetY ?: 0) + t
            }
            val startX = getLeftOffset()
            val startY = getTopOffset()
            for (i in 0 until children.size) {
                val child = children[i]
                val ll: Int
                val tt: Int
                if (!child.canUseHardwareRendering()) {
                    // The child's Android view lives in the nearest non-flattened ancestor,
                    // so our own offset inside that ancestor is added here.
                    ll = Math.round(startX + child.layoutNode.layoutX + offsetX)
                    tt = Math.round(startY + child.layoutNode.layoutY + offsetY)
                } else {
                    // A flattened child gets a position relative to this group only; a flattened
                    // child group adds this group's offset itself in its own layoutChildren.
                    ll = Math.round(startX + child.layoutNode.layoutX)
                    tt =  Math.round(startY + child.layoutNode.layoutY)
                }
                // Right and bottom are the rounded origin plus the rounded size, so the size is
                // not affected by how the origin rounds. Example: ll 23 and width 40.6 give right
                // 23 + 41 = 64.
                child.layoutChildren(
                    ll,
                    tt,
                    Math.round(child.layoutNode.layoutWidth) + ll,
                    Math.round(child.layoutNode.layoutHeight) + tt
                )
            }
        }
    }

    /**
     * True here means this group is flattened; its own flag and the flatten-views config switch
     * must both be on.
     */
    final override fun canUseHardwareRendering(): Boolean {
        return useHardwareRendering && context.config.enableFlattenViews
    }

    // ==================== END BIND ====================

    // ==================== CHILD MANAGEMENT ====================

    fun addElements(elements: List<MynaElement>, includeViews: Boolean) {
        val s = System.currentTimeMillis()
        // Children are built only into an empty group; if children exist, this asserts and just
        // records the elements as previousElements.
        AnimationLogger.assertCondition(children.isEmpty(), null, null, emptyMap())
        if (children.isEmpty()) {
            for (i in 0 until elements.size) {
                val element = elements[i]
                // Each non-flattened child marks this group, and the flattened groups above it, as
                // needing a placement pass.
                val shouldUseFlatten = canFlattenElement(element)
                if (!shouldUseFlatten) markNeedsLayout()
                val mynaView = context.createView(element.type, true, shouldUseFlatten)
                // The view is added to this group before bindElement, so its parent links are in
                // place when its element is bound.
                addChild(mynaView, i)
                mynaView.bindElement(element)
                // onElementBound passes true; setChildren passes false because onDataChanged
                // recounts views while binding.
                if (includeViews) {
                    if (!mynaView.canUseHardwareRendering()) {
                        flatViewCount++
                    } else if (mynaView is FlattenGroup<*>) {
                        flatViewCount += mynaView.flatViewCount
                    }
                }
            }
        }
        previousElements = elements
        context.monitor.stats.updateTimeMs += System.currentTimeMillis() - s
    }

    fun canFlattenElement(element: MynaElement): Boolean {
        // Elements of type view and x-countdown depend on enableFlattenViews, all other types on
        // enableLeafFlatten; both cases also need element.canFlatten.
        val flatten = element.canFlatten && context.config.enableLeafFlatten
        val type = element.type
        if (type != null && (type == "view" || type == "x-countdown")) {
            return element.canFlatten && context.config.enableFlattenViews
        }
        return flatten
    }

    fun updateChildren(children: List<MynaElement>, isDiff: Boolean) {
        val parent = getGroup()

        // When the child list and the Android children have drifted apart and the fix flag is on,
        // all children are cleared and rebuilt below.
        if (this.children.size != parent.childCount && context.config.fixForceFilterDisplayNone) {
            AnimationLogger.assertWith(null, {
                "size:${this.children.size},count:${parent.childCount} from:${
                    parent.getTag(
                        R.id.log_data
                    )
                } tag:${parent.getTag(R.id.tag)}"
            }, emptyMap())
            // to reset children
            removeAllChildren(parent)
        }

        // Children are built from scratch when empty, rebound in place when the list is equal and
        // no diff is forced, and otherwise diffed from the old list to the new one through
        // ItemChildUpdateCallback, then rebound.
        if (this.children.isEmpty()) {
            reuseChildren(parent, children)
        } else if (!isDiff && previousElements != null && children == previousElements) {
            reuseChildren(parent, children)
        } else {
            try {
                val old = previousElements
                val startTime = System.currentTimeMillis()
                val result = DiffCalculator.calculate(ElementDiffCallback(old ?: emptyList(), children), false)
                val callback = ItemChildUpdateCallback(parent, this, children)
                ListChangeDispatcher.dispatchUpdates(result, callback, false)
                val endTime = System.currentTimeMillis()
                context.monitor.stats.diffTimeMs += (endTime - startTime)
            } catch (e: IndexOutOfBoundsException) {
                AnimationLogger.assertWith(e, {
                    "update:$e,olagSize:${previousElements?.size},newSize:${children.size},nowSize:${this.children.size},nowCount:${parent.childCount}"
                }, emptyMap())
                // 重置
                removeAllChildren(parent)
            } finally {
                // Runs after a diff, successful or not: it creates children if none are left, then
                // binds each child to the element at its index.
                reuseChildren(parent, children)
            }
        }
        if (this.children.size != children.size) {
            AnimationLogger.assertWith(null, {
                "childrenSize:${this.children.size},elSize:${children.size},var1:${parent.childCount}" +
                        ",view:${getView()},from:${
                            parent.getTag(
                                R.id.log_data
                            )
                        },isFor:${this.element?.childrenHasFor},isIf:${this.element?.childrenHasIfOrDisplay},${this.element?.type},var2:${getView().getTag(R.id.tag)},isList:${element?.isList}"
                        + "parentSize:${cutSameHelper?.children?.size},type:${this.javaClass.simpleName}"
            }, emptyMap())
        }
        // Recorded as the old list for the next comparison.
        previousElements = children
    }

    fun reuseChildren(parent: ViewGroup, children: List<MynaElement>) {

        val s = System.currentTimeMillis()
        // A view is created for each element only when there are no children; otherwise the
        // existing children are rebound by index.
        if (this.children.isEmpty()) {
            for (i in 0 until children.size) {
                val element = children[i]
                val mynaView = context.createView(
                    element.type,
                    whenUseHardwareRendering = true,
                    whenUseLayoutNode = false
                )
                try {
                    // -1 appends at the end; a failure is reported with template details and then
                    // rethrown.
                    insertChild(parent, mynaView, -1)
                } catch (e: Throwable) {
                    AnimationLogger.reportNotReach(
                        e,
                        "OutOfBounds:$e:${context.getTemplateName()},${this.element?.type},${this.element?.elements?.size},bindCount:${context.totalBindCount},failCount:${context.errorBindCount},hitViewCache:${context.isAttached},childCount:${children.size},childHasFor:${this.element?.childrenHasFor},parent:${this.cutSameHelper?.element?.type},${this.cutSameHelper?.element?.elements?.size}"
                    )
                    throw e;
                }
            }
        }

        if (parent.childCount != this.children.size || this.children.size != children.size) {
            AnimationLogger.assertWith(null, {
                "count:${parent.childCount},childrenSize:${this.children.size},elSize:${children.size}," +
                        "view:${getView()},from:${
                            parent.getTag(
                                R.id.log_data
                            )
                        },isFor:${this.element?.childrenHasFor},isIf:${this.element?.childrenHasIfOrDisplay},${this.element?.type},var2:${getView().getTag(R.id.tag)},isList:${element?.isList}"
                        + ",parentSize:${cutSameHelper?.children?.size}"
            }, emptyMap())
        }
        // Iterates this.children and reads children[i], so the element list must be at least as
        // long as the child list; a size mismatch is reported just above.
        for (i in 0 until this.children.size) {
            var child = this.children[i];
            child.bindElement(children[i])
        }
        context.monitor.stats.updateTimeMs += System.currentTimeMillis() - s
    }

    fun filterByCondition(
        elements: List<MynaElement>,
        map: Map<String, Any>?
    ): List<MynaElement> {
        // With nothing to filter, or no data, the input list itself is returned.
        if (elements.isEmpty() || map.isNullOrEmpty()) {
            return elements
        }

        val filtered = ArrayList<MynaElement>(elements.size)
        val ifAttachData = IfAttachData(0)
        for (i in 0 until elements.size) {
            val element = elements[i]
            // resetIfState runs for each element before its conditions are checked.
            ifAttachData.resetIfState(element)
            val bindInfo = element.bindInfo
            // An element with no if, elif, else, display or staticDisplay binding is always kept.
            if (bindInfo?.ifCondition.isNullOrEmpty() && bindInfo?.elifCondition.isNullOrEmpty()
                && bindInfo?.elseCondition.isNullOrEmpty()
                && bindInfo?.display.isNullOrEmpty() && bindInfo?.staticDisplay.isNullOrEmpty()
            ) {
                filtered.add(element)
                continue
            }
            if (bindInfo != null) {
                // 检查是不是有forConfig
                val forConfig = bindInfo.forConfig
                val forData: Map<String, Any>
                if (forConfig != null) {
                    val forConfigValue = element.forConfigValue
                    // For-expanded items have their data resolved once and cached in resolvedMap,
                    // which onDataChanged then reuses when it binds the child.
                    forData = ForBindingHelper.resolveForConfig(map, forConfig, forConfigValue)
                    forConfigValue?.resolvedMap = forData
                } else {
                    // 没有直接赋值
                    forData = map
                }

                // shouldRender decides from the resolved data and the IfAttachData shared across
                // the loop.
                if (bindInfo.shouldRender(context, forData, ifAttachData)) {
                    filtered.add(element)
                }
            } else {
                filtered.add(element)
            }
        }

        return filtered
    }

    // ── Child operations ────────────────────────────────────────────────────

    fun getChildCount() = children.size

    open fun getGroup(): ViewGroup = getView() as ViewGroup

    fun getChild(i: Int): MynaView<*>? {
        // An out-of-range index is reported and returns null rather than throwing.
        if (i >= 0 && i < getChildCount()) {
            return children[i]
        }
        AnimationLogger.assertWith(null, { "getChild:$i,size:${children.size}" }, emptyMap())
        return null
    }

    fun insertChild(parent: ViewGroup, child: MynaView<*>, targetIdx: Int) {
        // A negative targetIdx appends. The child goes into children, the layout node and the
        // Android parent at the same index, and unlike addChild the flatten counters are left
        // unchanged.
        val idx = if (targetIdx < 0) getChildCount() else targetIdx
        children.add(idx, child)
        if (useLayoutNode) {
            layoutNode.setMeasureFunction(null)
            layoutNode.addChildAt(child.layoutNode, idx)
        }
        child.cutSameHelper = this
        // When the flag is set, addView time is measured in nanoseconds and added as whole
        // milliseconds; integer division drops the fraction of each call, so 1.9 ms adds 1.
        if (DisabledFlagHolder.disabled) {
            val start = System.nanoTime()
            parent.addView(child.getView(), idx)
            val end = System.nanoTime()
            context.monitor.stats.addViewTimeMs += (end - start) / 1000000
        } else {
            parent.addView(child.getView(), idx)
        }
    }


    /**
     * Added to each child's layout position in layoutChildren; 0 unless a subclass overrides it.
     */
    open fun getLeftOffset(): Int {
        return 0
    }

    open fun getTopOffset(): Int {
        return 0;
    }

    /**
     * onChildAdded and onChildRemoved are called only while shouldTrackFlatten is true.
     */
    open fun onChildRemoved(child: MynaView<*>) {}

    open fun onChildDetached(child: MynaView<*>) {}

    open fun onChildAdded(child: MynaView<*>) {}

    /**
     * 移除所有子View
     */
    fun removeAllChildren(parent: ViewGroup?) {
        val childCount = layoutNode.childCount
        // Layout-node children are removed from the last one down, so the remaining indexes stay
        // valid.
        for (i in childCount - 1 downTo 0) {
            layoutNode.removeChildAt(i)
        }
        // A flattened group passes null from setChildren, so no Android views are touched.
        if (parent != null && parent.childCount != 0) {
            ViewUtilsNotStwDebug.removeAllViews(parent)
        }
        // Each child loses its parent links and animation state before the list is cleared.
        for (child in children) {
            if (shouldTrackFlatten()) {
                onChildRemoved(child)
            }
            child.cutSameHelper = null
            child.resetAnimation()
            child.setParentView(null)
        }
        children.clear()
        // All counters return to 0 so that they match the empty child list.
        flattenedChildCount = 0
        addedChildCount = 0
        viewCount = 0
        flatViewCount = 0
    }

    fun addChild(child: MynaView<*>, i: Int) {
        // Unlike insertChild, no Android view is added here; views are placed later by markDirty
        // or flattenInto.
        children.add(i, child)
        if (useLayoutNode) {
            layoutNode.setMeasureFunction(null)
            layoutNode.addChildAt(child.layoutNode, i)
        }
        child.cutSameHelper = this
        // A flattened child is pointed at the nearest non-flattened group: this group, or this
        // group's own parentView when this group is flattened too.
        if (child.canUseHardwareRendering()) {
            flattenedChildCount++
            child.setParentView(if (this.canUseHardwareRendering()) this.parentView else this)
        } else {
            addedChildCount++
        }
        if (shouldTrackFlatten()) {
            onChildAdded(child)
        }
        // This group's layout is requested and it is invalidated after each addition.
        requestLayoutSelf()
        invalidateSelf()
    }

    fun shouldTrackFlatten(): Boolean {
        return debugLazy.value
    }

    fun setChildren(elements: List<MynaElement>, isDiff: Boolean) {
        // 当前没有数据，直接全部add即可
        if (getChildCount() == 0) {
            addElements(elements, false)
        } else if (isDiff || previousElements == null || elements != previousElements) {
            try {
                // 使用 diffing 更新 View
                val old = previousElements
                val startTime = System.currentTimeMillis()
                val result = DiffCalculator.calculate(ElementDiffCallback(old ?: emptyList(), elements), false)
                val callback = ChildUpdateCallback(elements, this)
                // ChildUpdateCallback applies the computed changes to this group's children.
                ListChangeDispatcher.dispatchUpdates(result, callback, true)
                val endTime = System.currentTimeMillis()
                context.monitor.stats.diffTimeMs += (endTime - startTime)
            } catch (e: IndexOutOfBoundsException) {
                AnimationLogger.assertWith(
                    e,
                    { "update" },
                    emptyMap()
                )
                // 重置
                removeAllChildren(if (canUseHardwareRendering()) null else getGroup())
                addElements(elements, false)
            }
        }
        // Afterwards the child count must match the element count.
        AnimationLogger.assertCondition(getChildCount() == elements.size, null, null, emptyMap())
        previousElements = elements
    }


    /**
     * Called on each child of a non-flattened group that needs placement. A non-flattened view
     * appends itself to v; a flattened group forwards the call to its children only if it has
     * pending descendants. needsLayout is cleared in both cases.
     */
    final override fun markDirty(v: FlattenGroup<*>) {
        if (this.canUseHardwareRendering()) {
            if (needsLayout) {
                // A flattened group passes the request on to its children.
                for (i in 0 until getChildCount()) {
                    children[i].markDirty(v)
                }
            }
        } else {
            v.addChildView(this, -1)
        }
        needsLayout = false
    }

    /**
     * Add a child view. targetIdx semantics relative to Android ViewGroup children only.
     * When targetIdx < 0, appends at the end (viewCount tracking).
     */
    fun addChildView(child: MynaView<*>, targetIdx: Int) {
        // A negative index appends after the views added so far. Example: with 3 views added,
        // addChildView(c, -1) inserts at index 3 and viewCount becomes 4.
        val idx = if (targetIdx < 0) viewCount else targetIdx
        viewCount++
        if (DisabledFlagHolder.disabled) {
            val start = System.nanoTime()
            getGroup().addView(child.getView(), idx)
            val end = System.nanoTime()
            context.monitor.stats.addViewTimeMs += (end - start) / 1000000;
        } else {
            getGroup().addView(child.getView(), idx)
        }
    }

    /**
     * Mark that layout needs to be recomputed.
     * Propagates up flatten group chain.
     */
    fun markNeedsLayout() {
        // Stops at the first group that is already marked. The flag climbs through flattened
        // groups and stops after marking the first non-flattened one, which places the views.
        if (needsLayout) return
        needsLayout = true
        if (canUseHardwareRendering()) {
            val parent = cutSameHelper
            parent?.markNeedsLayout()
        }
    }

    /**
     * Adds the views of non-flattened descendants to [target], in order. Flattened child
     * groups with needsLayout=true are walked; those with needsLayout=false are skipped
     * by their flatViewCount.
     *
     * @param idx current target child index
     * @param target the non-flatten ancestor to flatten views into
     * @return next available child index in target
     */
    fun flattenInto(idx: Int, target: FlattenGroup<*>): Int {
        // idx walks the target's Android child indexes in tree order. Example: the target holds
        // [A, B], and the children are A, a clean flattened group with flatViewCount 1 covering B,
        // and a new view C. A matches at 0, the group skips to 2, and C is added at 2, so 3 is
        // returned.
        var idx = idx;
        val children = children
        for (i in 0 until children.size) {
            val child = children[i];

            if (child.canUseHardwareRendering()) {
                if (child !is FlattenGroup<*>) {
                    continue
                }
                if (child.needsLayout) {
                    // Recurse: this child needs layout, flatten its children
                    idx = child.flattenInto(idx, target)
                } else {
                    // This child needs no layout, just count its flattened views
                    idx += child.flatViewCount
                }
            } else {
                // Child has its own Android view
                if (idx < target.viewCount && target.getGroup().getChildAt(idx) == child.getView()) {
                    // Already a child of the target at this index — keep it
                    idx++
                } else {
                    // Not yet in the target at this index — add it
                    target.addChildView(child, idx)
                    idx++
                }
            }
        }
        // Cleared for this group; the recursion clears it for each child group it walks.
        needsLayout = false
        return idx
    }

    /**
     * Find the first non-flattened child by traversing children.
     * Returns null if none is found.
     */
    fun findFirstVisibleView(): MynaView<*>? {
        // Depth-first in child order; a flattened group is entered only if its count shows it
        // contributes a view, and its result is returned as it is.
        for (i in 0 until children.size) {
            val child = children[i]
            if (!child.canUseHardwareRendering()) {
                return child
            }
            if (child is FlattenGroup<*>) {
                if (child.flatViewCount > 0) {
                    return child.findFirstVisibleView()
                }
            }
        }
        return null
    }

    /**
     * Collect all non-flattened descendants by traversing children.
     * Flattened groups are walked into.
     */
    fun collectFlatViews(out: MutableList<MynaView<*>>) {
        // Uses the same tree order as flattenInto and the debug check in onDataChanged; flattened
        // children that are not groups add nothing.
        for (child in children) {
            if (!child.canUseHardwareRendering()) {
                out.add(child)
            } else if (child is FlattenGroup<*>) {
                child.collectFlatViews(out)
            }
        }
    }
}
