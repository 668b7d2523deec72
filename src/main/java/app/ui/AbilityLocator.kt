/*
 * Registers and looks up ability holders by a string key built from a class name plus a link tag.
 * bindScope wraps a holder in DelegateSource and ForwardingWrapper and stores it in
 * AbilityStateStore. findAbility finds that wrapper, for a ViewScope host by climbing parent
 * trees, and asks its delegate for the ability. View scopes live in the view tag ViewScope.tagKey.
 */
package app.ui

import android.view.View
import com.bytedance.provider.impl.GScope

object AbilityLocator {

    /**
     * The key is the same one findAbility builds from abilityType and linkTag, so a lookup with
     * matching arguments reaches this wrapper.
     */
    fun bindScope(host: AbilityHost, scope: AbilityHolder, abilityType: Class<out AbilityHolder>, linkTag: String) {
        val source = DelegateSource(abilityType, scope)
        val wrapper = ForwardingWrapper(source)
        val tag = linkAbilityTag(abilityType, linkTag) ?: "source_default_key"
        AbilityStateStore.register(host, wrapper, ForwardingWrapper::class.java, tag)
        val params = GlobalParams.values
    }

    /**
     * The ability is requested from the found wrapper's delegate by the class's canonical name;
     * the result is null when no source is found.
     */
    fun <T : AbilityHolder> findAbility(host: AbilityHost, abilityType: Class<out T>, linkTag: String): T? {
        val tag = linkAbilityTag(abilityType, linkTag)
        val descriptor = if (host is ViewScope) {
            val key = tag ?: "source_default_key"
            var found: SourceEntry? = null
            // Only a BridgeWrapper tree is walked; any other tree skips straight to findSource on
            // the host tree.
            val bridgeTree = host.getTree() as? BridgeWrapper
            if (bridgeTree != null) {
                var tree: BridgeBaseWrapper = bridgeTree
                val sourceKey = SourceKey(ForwardingWrapper::class.java, key)
                // Walk up the scope chain until a tree holding the key, or the root tree, is reached
                while (!tree.sources.containsKey(sourceKey) && tree != RootTree.root) {
                    // A tree owned by a ViewScope moves to its logical parent host, unless that is
                    // GScope, or else to the scope on the nearest tagged ancestor view.
                    val owner = (tree as? BridgeWrapper)?.host
                    if (owner is ViewScope) {
                        val parentHost = owner.getTree().parentHost()
                        val parentTree = if (parentHost is AbilityHost && parentHost != GScope) {
                            parentHost.getTree()
                        } else {
                            // No logical parent: use the scope of the nearest ancestor view that carries one
                            var parentView = owner.viewRef.ref.get()?.parent as? View
                            while (parentView != null && parentView.getTag(ViewScope.tagKey) == null) {
                                parentView = parentView.parent as? View
                            }
                            val parentScope = parentView?.getTag(ViewScope.tagKey) as? AbilityHost
                            StringBuilderUtils.build(
                                StringBuilderUtils.newStringBuilder()
                                    .append('[')
                                    .append(owner)
                                    .append("] try find scope[")
                                    .append(parentScope?.javaClass?.simpleName)
                                    .append("] from parent view[")
                                    .append(parentView)
                                    .append(']')
                            )
                            val params = GlobalParams.values
                            parentScope?.getTree()
                        }
                        if (parentTree != null) {
                            tree = parentTree
                            // Restarts at the loop check with the parent tree; without it the
                            // climb below would also run and skip one level.
                            continue
                        }
                    }
                    // Other trees climb through parentHost. The loop ends at RootTree.root even
                    // when the key is absent, and the read below then gives null unless the root
                    // holds it.
                    tree = tree.parentHost().getTree()
                }
                found = tree.sources[sourceKey] as? SourceEntry
            }
            // When the walk finds nothing, the host tree's own findSource is tried.
            found ?: host.getTree().findSource(key, ForwardingWrapper::class.java, null)
        } else {
            var querySource: String
            if (tag != null) {
                querySource = tag
            } else {
                querySource = "source_default_key"
            }
            host.getTree().findSource(querySource, ForwardingWrapper::class.java, null)
        }
        return descriptor?.getSource()?.let { it as ForwardingWrapper }?.delegate?.provideAbility(abilityType.canonicalName) as? T
    }

    /**
     * Reuses the scope already stored on the view's tag, otherwise builds a new ViewScope for the
     * view.
     */
    fun getOrCreateScope(view: View): AbilityHost {
        val existing = view.getTag(ViewScope.tagKey)
        if (existing is AbilityHost) return existing
        return ViewScope(view)
    }

    fun findScope(view: View): AbilityHost? {
        val tag = view.getTag(ViewScope.tagKey)
        return if (tag is AbilityHost) tag else null
    }

    /**
     * Undoes a bindScope for abilityType on the view's scope and does nothing for a view without
     * one. No link suffix is added, so it matches only a binding whose linkTag was empty.
     */
    fun unbindScope(view: View, abilityType: Class<*>) {
        val scope = findScope(view) ?: return
        val tag = linkAbilityTag(abilityType as Class<out AbilityHolder>, null) ?: "source_default_key"
        AbilityStateStore.unregister(scope, ForwardingWrapper::class.java, tag)
    }

    /**
     * The tag is appended with no separator: class a.B with tag x gives link-ability-tag-a.Bx, and
     * a null tag adds nothing.
     */
    fun linkAbilityTag(cls: Class<out AbilityHolder>, tag: String?): String {
        val sb = StringBuilderUtils.newStringBuilder()
        sb.append("link-ability-tag-")
        sb.append(cls.name)
        sb.append(tag ?: "")
        return StringBuilderUtils.build(sb)
    }
}
