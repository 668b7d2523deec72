/*
 * Skips any method whose declaring class's simple name is in a lazily built exclusion set, so
 * same-named classes in any package match.
 */
package app.ui

import java.lang.reflect.Method
import kotlin.jvm.internal.AwS531S0100000_4

class ClassNameFilter : MethodFilter {
    @JvmField
    val excludedNames: Lazy<Set<String>> = LazyFactory2.createDefault(AwS531S0100000_4(this, 68))
    override fun shouldSkip(method: Method): Boolean {
        return excludedNames.value.contains(method.declaringClass.simpleName)
    }
}
