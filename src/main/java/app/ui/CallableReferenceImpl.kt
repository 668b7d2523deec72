/*
 * Describes a serializable callable reference by its arity, optional bound receiver, owning class,
 * name, signature and flag bits. Equality and hashing cover all of these values, and getOwner
 * turns the owning class into a declaration container.
 */
package app.ui

import java.io.Serializable

open class CallableReferenceImpl(
    override val arity: Int, val receiver: Any?, val ownerClass: Class<*>?, val name: String,
    val signature: String, flags: Int
) : ArityFunction, Serializable {

    /**
     * Unbound form: the receiver is filled with CallableReferences.NO_RECEIVER.
     */
    constructor(
        arity: Int,
        ownerClass: Class<*>?,
        name: String,
        signature: String,
        flags: Int
    ) : this(arity, CallableReferences.NO_RECEIVER, ownerClass, name, signature, flags)

    val isProperty = flags and FLAG_PROPERTY == FLAG_PROPERTY

    /**
     * Bit 0 is the property flag and is dropped here, so flags 5 (binary 101) gives isProperty
     * true and flags 2.
     */
    val flags = flags shr 1

    open fun getOwner(): DeclarationContainer? {
        // With no owner class there is no owner. A property gets a package owner, and any other
        // callable gets a class object.
        val c_hideStickerService: Class<*> = ownerClass
            ?: return null
        return if (isProperty) {
            PackageOwnerReference(c_hideStickerService)
        } else {
            ReflectionFactoryHolder.createKClass(c_hideStickerService)
        }
    }
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CallableReferenceImpl) return false

        return isProperty == other.isProperty &&
                arity == other.arity &&
                flags == other.flags &&
                receiver == other.receiver &&
                ownerClass == other.ownerClass &&
                name == other.name &&
                signature == other.signature
    }

    override fun hashCode(): Int {
        var result = receiver?.hashCode() ?: 0
        result = 31 * result + (ownerClass?.hashCode() ?: 0)
        result = 31 * result + name.hashCode()
        result = 31 * result + signature.hashCode()
        // 1231 and 1237 are the values Java's Boolean.hashCode gives for true and false.
        result = 31 * result + (if (isProperty) 1231 else 1237)
        result = 31 * result + arity
        result = 31 * result + flags
        return result
    }

    override fun toString(): String = ReflectionRenderer.renderLambda(this)

    companion object {
        const val FLAG_PROPERTY = 1
    }
}
