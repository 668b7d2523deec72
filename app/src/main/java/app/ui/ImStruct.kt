/*
 * Compares instances by value: two are equal when both type and disposable are equal, and hashCode
 * combines those same two fields, so equal instances always hash alike.
 */
package app.ui

class ImStruct(val type : Int , val disposable : Disposable) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImStruct) return false

        if (type != other.type) return false
        if (disposable != other.disposable) return false

        return true
    }

    override fun hashCode(): Int {
        var result = type
        result = 31 * result + disposable.hashCode()
        return result
    }

    override fun toString(): String {
        return "ImStruct(type=$type, disposable=$disposable)"
    }
}
