/*
 * Describes a method signature as a mutable list of DescInfo2 parameters plus a return type
 * defaulting to VOID; equality and hashing follow both, so mutating params changes them.
 */
package app.ui

class MethodDesc {
    var params: MutableList<DescInfo2> = mutableListOf()
    var returnType: DescInfo2 = DescInfo2(ValueType2.VOID)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MethodDesc) return false

        if (params != other.params) return false
        if (returnType != other.returnType) return false

        return true
    }

    override fun hashCode(): Int{
        var result = params.hashCode()
        result = 31 * result + returnType.hashCode()
        return result
    }

    override fun toString(): String {
        return "MethodDescInfo(params=$params, returnType=$returnType)"
    }
}
