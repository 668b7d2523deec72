/*
 * Holds mutable inputs for locating a position in the message list: an environment, the entry form
 * and method, an optional footer height controller, and a function from a string to an index.
 * Equality and hashCode are hand-written over all five properties, but toString leaves out
 * indexLocator.
 */
package app.ui

import kotlin.jvm.functions.Function1

/**
 * Leaving out evn evaluates its default, which throws NullPointerException, so evn must always be
 * passed explicitly.
 */
class LocateContext(
    var evn: LocateEnvironment = throw NullPointerException()
) {
    var enterForm: String? = null
    var enterMethod: String? = null
    var paddingFooter: LocateHeightController? = null
    var indexLocator: Function1<String, Int>

    init {
        // The default locator returns -1 for any string until a caller assigns a different
        // function.
        this.indexLocator = { -1 }
    }

    override fun toString(): String {
        val sb: StringBuilder = StringBuilder()
        sb.append("LocateContext")
        sb.append("(evn=")
        sb.append(this.evn)
        sb.append(", enterForm=")
        sb.append(this.enterForm)
        sb.append(", enterMethod=")
        sb.append(this.enterMethod)
        sb.append(", paddingFooter=")
        sb.append(this.paddingFooter)
        sb.append(')')
        return sb.toString()
    }

    override fun hashCode(): Int {
        val baseCode: Int = this.evn.hashCode()
        val enterFrom: String? = this.enterForm
        val baseCode2 = (baseCode * 31) + (enterFrom?.hashCode() ?: 0)
        val enterMethod: String? = this.enterMethod
        val baseCode3 = (baseCode2 * 31) + (enterMethod?.hashCode() ?: 0)
        val paddingFooter: LocateHeightController? = this.paddingFooter
        val baseCode4 = (baseCode3 * 31) + (paddingFooter?.hashCode() ?: 0)
        // Lambdas keep identity-based hashCode and equals, so two contexts holding separately
        // created locators hash and compare differently even when every other field matches.
        val indexLocatorHashCode: Int = this.indexLocator.hashCode()
        return (baseCode4 * 31) + indexLocatorHashCode
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is LocateContext) {
            return false
        }
        val that = other
        if (this.evn != that.evn) {
            return false
        }
        if (this.enterForm != that.enterForm) {
            return false
        }
        if (this.enterMethod != that.enterMethod) {
            return false
        }
        if (this.paddingFooter != that.paddingFooter) {
            return false
        }
        if (this.indexLocator != that.indexLocator) {
            return false
        }
        return true
    }
}
